/*
 * Holds one media entry's fields and passes it between Android components as a Parcelable.
 * writeToParcel writes the ten fields in declaration order, and CREATOR.createFromParcel reads
 * them back in that same order, so the two lists must change together. The nullable Longs go
 * through writeValue and readValue so that a null survives the round trip. The two URL checks test
 * url against prefixes produced by the decoders.
 */
package app.gallery.model

import android.os.Parcel
import android.os.Parcelable
import app.shield.text.codec.impl.TextDecoder
import shield.strings.StringDecoder

data class MediaItem(
    val mediaId: Long? = 0,
    val title: String? = "",
    val subtitle: String? = "",
    val size: Long? = 0L,
    val url: String? = "",
    val timestamp: Long = 0,
    val mimeType: String? = "",
    val thumbnailUrl: String? = "",
    val author: String? = "",
    val description: String? = null
) : Parcelable {

    /**
     * Returns false when url is null; otherwise it is true only if url starts with the decoded
     * prefix.
     */
    fun isHttpUrl() =
        this.url != null && this.url.startsWith(StringDecoder.decode(byteArrayOf(), 83))

    fun isM3u8Url() = this.url != null && this.url.startsWith(TextDecoder.decode(byteArrayOf(), 68))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue tags the value's type, so a null mediaId is read back as null rather than 0.
        parcel.writeValue(mediaId)
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeValue(size)
        parcel.writeString(url)
        parcel.writeLong(timestamp)
        parcel.writeString(mimeType)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(author)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // Reads the fields in exactly the order they were written; swapping two readString
            // calls would silently put one field's text into another.
            return MediaItem(
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Long::class.java.classLoader) as? Long,
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
