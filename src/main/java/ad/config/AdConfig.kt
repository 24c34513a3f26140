package ad.config

import app.serial.annotation.FieldKey
import app.text.cipher.StringDecoder
import app.text.cipher.Base64Decoder

/**
 * Advertisement configuration holder.
 */
class AdConfig {

    // Advertisement SDK Configuration
    @FieldKey("sdkType")
    var sdkType = ""

    @FieldKey("appid")
    var appId = ""
        private set

    @FieldKey("code")
    var code = ""
        private set

    // Application Configuration
    @FieldKey("appkey")
    var appKey = ""
        private set

    // Content Configuration
    @FieldKey("list_msg")
    var listMsg = ""
        private set

    @ConfigKey("s1")
    var adSlotOne = ""
        private set

    @ConfigKey("t1")
    var adSlotTwo = ""
        private set

    @FieldKey("video_back")
    var videoBack = ""
        private set

    @FieldKey("video_base")
    var videoBase = ""
        private set

    // Related Content Configuration
    @FieldKey("related_msg")
    var relatedMsg = ""
        private set

    // News Ad Configuration
    @FieldKey("useNewsAd")
    private var useNewsAd = Base64Decoder.decodeWithKey(byteArrayOf(), 168)

    @FieldKey("newsFirstAd")
    private var newsFirstAd = StringDecoder.decode(byteArrayOf(), 74)

    @FieldKey("newsAdInterval")
    private var newsAdInterval = Base64Decoder.decodeWithKey(byteArrayOf(), 172)

    @FieldKey("newsFont")
    private var newsFont = StringDecoder.decode(byteArrayOf(), 80)

    /**
     * Validates if SDK type matches primary type
     */
    fun isSdkTypeOne(): Boolean = sdkType == StringDecoder.decode(
        byteArrayOf(),
        121,
    )

    /**
     * Validates if SDK type matches secondary type
     */
    fun isSdkTypeTwo(): Boolean = sdkType == StringDecoder.decode(
        byteArrayOf(),
        17,
    )

    /**
     * Retrieves news ad interval as integer
     */
    fun getNewsAdIntervalValue(): Int {
        return newsAdInterval.toIntOrNull() ?: 0x3
    }

    /**
     * Retrieves news font value as integer
     */
    fun getNewsFontValue(): Int {
        return newsFont.toIntOrNull() ?: 1
    }

    /**
     * Retrieves news ad enablement status
     */
    fun isUseNewsAdEnabled(): Boolean = (useNewsAd.toIntOrNull() ?: 0) == 1

    /**
     * Retrieves news first ad status (defaults to 1 if not set)
     */
    fun getNewsFirstAdValue(): Int = newsFirstAd.toIntOrNull() ?: (0x13 ushr 0x4)

    override fun toString(): String = buildString {
        append(Base64Decoder.decodeWithKey(byteArrayOf(), 30))
        append(sdkType)
        append(StringDecoder.decode(byteArrayOf(), 247))
        append(appId)
        append(StringDecoder.decode(byteArrayOf(), 209))
        append(useNewsAd)
        append(StringDecoder.decode(byteArrayOf(), 33))
        append(newsFirstAd)
        append(Base64Decoder.decodeWithKey(byteArrayOf(), 93))
        append(newsAdInterval)
        append(StringDecoder.decode(byteArrayOf(), 77))
        append(newsFont)
        append(']')
    }

    companion object {
        // Decoded once at class load; the results are not kept.
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 28)
            Base64Decoder.decodeWithKey(byteArrayOf(), 53)
            StringDecoder.decode(byteArrayOf(), 125)
        }
    }
}
