/*
 * A value class for three report counters read by Gson, with hand-written equality, hashing and
 * text form over all three properties. The two counter strings are private, so callers test them
 * only through hasAtCtr and hasReportCtr, and each of those compares against a decoded constant.
 */
package app.auth.session

import app.text.builder.core.BuilderDecoder
import app.text.cipher.Base64Decoder
import com.google.gson.annotations.SerializedName
import strings.codec.StringDecoder

class ReportCounters(
        @SerializedName("atCtr")
        private val atCtr: String = StringDecoder.decode(byteArrayOf(), 160),
        @SerializedName("atTime")
        val atTime: Long = 0L,
        @SerializedName("reportCtr")
        private val reportCtr: String = Base64Decoder.decode(byteArrayOf(), 61)
) {

    fun hasAtCtr(): Boolean {
        return atCtr == StringDecoder.decode(byteArrayOf(), 158)
    }

    fun hasReportCtr(): Boolean {
        return reportCtr == StringDecoder.decode(byteArrayOf(), 170)
    }

    
    /**
     * Returns true for the same instance, or for another ReportCounters whose atCtr, atTime and
     * reportCtr all match. Any other type, including null, gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ReportCounters) {
                val atCtr = this.atCtr
                val other2 = other.atCtr
                if (atCtr == other2) {
                    val atTime = this.atTime
                    val otherTime = other.atTime
                    if (atTime == otherTime) {
                        val reportCtr = this.reportCtr
                        if (reportCtr == other.reportCtr) {
                            return true
                        }
                    }
                }
                return false
            } else {
                return false
            }
        } else {
            return true
        }
    }

    
    /**
     * Folds the three fields with multiplier 31: (atCtr.hashCode()*31 + atTime.hashCode())*31 +
     * reportCtr.hashCode(). For example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
     */
    override fun hashCode(): Int {
        val atCtr = this.atCtr
        var result: Int = atCtr.hashCode() * 31
        val atTime = this.atTime
        val result2 = (result + atTime.hashCode()) * 31
        val reportCtr = this.reportCtr
        return result2 + reportCtr.hashCode()
    }

    
    override fun toString(): String {
        // Appends each field after a decoded label, then BuilderDecoder.appendDecoded produces the
        // final string from the builder.
        val builder = StringBuilder()
            .append(Base64Decoder.decode(byteArrayOf(), 8)).append(atCtr)
            .append(StringDecoder.decode(byteArrayOf(), 157)).append(atTime)
            .append(Base64Decoder.decode(byteArrayOf(), 8)).append(reportCtr)
        return BuilderDecoder.appendDecoded(byteArrayOf(9), 32, builder)
    }
}
