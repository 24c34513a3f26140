/*
 * Holds up to four optional tab entries, each marked with a @FieldKey name and read-only outside
 * this class. Tab compares and hashes by type, sdkType, sdkAppId and sdkCode but leaves promoteId
 * out. Two tabs that differ only in promoteId are therefore equal and share a hash code. Its
 * toString joins labels with the field values and returns what StringBuilderDecoder produces from
 * that builder.
 */
package ad.config

import app.serial.annotation.FieldKey
import app.text.builder.StringBuilderDecoder
import app.text.cipher.StringDecoder
import app.text.cipher.Base64Decoder

/**
 * Tab Configuration
 *
 * Manages configuration for all four tabs in the application.
 */
class TabConfig {

    /**
     * Null until assigned, and the private setter limits writes to this class, so readers must
     * handle a missing tab.
     */
    @FieldKey("tab1")
    var firstTab: Tab? = null
        private set

    @FieldKey("tab2")
    var secondTab: Tab? = null
        private set

    @FieldKey("tab3")
    var thirdTab: Tab? = null
        private set

    @FieldKey("tab4")
    var fourthTab: Tab? = null
        private set

    class Tab {
        @FieldKey("type")
        var type: String = ""
            private set

        @FieldKey("sdkType")
        var sdkType: String = ""
            private set

        @FieldKey("sdkAppid")
        var sdkAppId: String = ""
            private set

        @FieldKey("sdkCode")
        var sdkCode: String = ""
            private set

        /**
         * The annotation key is spelled promoteld, so input must use that exact spelling to match
         * this field.
         */
        @FieldKey("promoteld")
        var promoteId: String = ""
            private set

        /**
         * Equality uses the same four fields as hashCode, which keeps equal tabs with equal hash
         * codes.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Tab) {
                (type == other.type) &&
                    (sdkType == other.sdkType) &&
                    (sdkAppId == other.sdkAppId) &&
                    (sdkCode == other.sdkCode)
            } else {
                // For any argument that is not a Tab, this falls back to identity comparison,
                // which cannot succeed, so the result is false.
                super.equals(other)
            }
        }

        override fun hashCode(): Int {
            // Uses a 31-multiplier fold: each step multiplies the previous result and adds the
            // next field's hash, and Int overflow wraps silently.
            var result = type.hashCode()
            result = 31 * result + sdkType.hashCode()
            result = 31 * result + sdkAppId.hashCode()
            result = 31 * result + sdkCode.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder().apply {
                append(Base64Decoder.decodeWithKey(byteArrayOf(), 240))
                append(type)
                append(StringDecoder.decode(byteArrayOf(), 72))
                append(sdkType)
                append(
                    StringDecoder.decode(
                        byteArrayOf(),
                        122,
                    ),
                )
                append(sdkAppId)
                append(StringDecoder.decode(byteArrayOf(), 228))
                append(sdkCode)
                append(StringDecoder.decode(byteArrayOf(), 229))
                append(promoteId)
            }
            // The built text is passed to StringBuilderDecoder with a two-byte array and 33, and
            // the method returns that call's result rather than the raw builder contents.
            return StringBuilderDecoder.decodeBuilder(byteArrayOf(6, 47), 33, builder)
        }
    }

    companion object {
        // Decoded once at class load; the results are not kept.
        init {
            StringDecoder.decode(byteArrayOf(), 32)
            StringDecoder.decode(byteArrayOf(), 70)
            Base64Decoder.decodeWithKey(byteArrayOf(), 94)
            StringDecoder.decode(byteArrayOf(), 21)
            Base64Decoder.decodeWithKey(byteArrayOf(), 176)
            Base64Decoder.decodeWithKey(byteArrayOf(), 238)
        }
    }
}
