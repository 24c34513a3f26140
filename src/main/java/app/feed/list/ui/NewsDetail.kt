/*
 * Gson model of a news detail that uses short JSON keys. formatDate fills the transient tags and
 * date fields from the raw id and publishTime. Gson skips transient fields, so they keep their
 * defaults until formatDate is called.
 */
package app.feed.list.ui

import app.text.cipher.StringDecoder
import app.text.crypto.TelreVex
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date

open class NewsDetail {
    @Transient
    var tags: List<String>? = null
    @SerializedName("f")
    var format: String = ""
    @SerializedName("u")
    var url: String = ""
        private set
    @SerializedName("t")
    var title: String = ""
    @SerializedName("p")
    private var publishTime: String = ""
    @SerializedName("i")
    private var id: String = ""
    @SerializedName("cmt_num")
    private var commentCount: String = ""
    @SerializedName("display")
    var display: String = ""
        private set
    @SerializedName("c")
    var content: String? = ""
    @Transient
    var date: String = ""

    fun formatDate() {
        if (!id.isNullOrEmpty()) {
            val tags = id.split(*charArrayOf())
            if (tags.isNotEmpty()) {
                this.tags = tags
            }
        }
        // publishTime is read as Unix seconds, so an empty or non-numeric value leaves date
        // unchanged, and "120" becomes 120000 ms before formatting.
        val timestampLong = publishTime.toLongOrNull()
        timestampLong?.let { ts ->
            val millis = ts * 1000
            val formatString = StringDecoder.decode(byteArrayOf(), 167)
            // SimpleDateFormat here uses the default locale and time zone, so one timestamp can
            // format differently on different devices.
            val formatter = SimpleDateFormat(formatString)
            this.date = formatter.format(Date(millis))
        }
    }

    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 217)
            TelreVex.decrypt(byteArrayOf(), 192)
            TelreVex.decrypt(byteArrayOf(), 17)
            TelreVex.decrypt(byteArrayOf(), 143)
        }
    }
}
