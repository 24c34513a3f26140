/*
 * Keeps a table of channel keys with default values, plus a map of their resolved states that
 * starts empty. It also checks one channel's state against an expected value, choosing the channel
 * by the current SDK status. The key list follows the insertion order of defaults, because
 * linkedMapOf keeps that order. getSwitch returns a fixed fallback string when a key is absent or
 * maps to an empty string, so a lookup always yields text.
 */
package ad.config

import app.sdk.SdkStatus
import app.text.cipher.StringDecoder
import app.text.cipher.Base64Decoder

/**
 * Subclasses are expected to fill switches; until something writes to it, every getSwitch call
 * returns the fallback value.
 */
abstract class ChannelSwitches {

    // Default channel keys/values.
    val defaults = linkedMapOf(
        StringDecoder.decode(
            byteArrayOf(),
            219,
        ) to Base64Decoder.decodeWithKey(byteArrayOf(), 142),
        StringDecoder.decode(
            byteArrayOf(),
            222,
        ) to Base64Decoder.decodeWithKey(byteArrayOf(), 21),
        StringDecoder.decode(
            byteArrayOf(),
            251,
        ) to StringDecoder.decode(byteArrayOf(), 174),
        StringDecoder.decode(
            byteArrayOf(),
            196,
        ) to StringDecoder.decode(byteArrayOf(), 37),
    )

    // Mutable map used to hold the resolved states.
    val switches: HashMap<String, String> = HashMap()

    // Channel keys.
    val keys: List<String> = defaults.keys.toList()

    /**
     * Checks the switch that belongs to the current SDK status.
     */
    fun isAllowed(): Boolean = when {
        // The branches are tested from top to bottom, so if more than one status check is true,
        // only the first matching branch decides the result.
        SdkStatus.isOne() -> {
            getSwitch(
                Base64Decoder.decodeWithKey(
                    byteArrayOf(),
                    174,
                ),
            ) == Base64Decoder.decodeWithKey(byteArrayOf(), 121)
        }

        SdkStatus.isTwo() -> {
            getSwitch(
                StringDecoder.decode(byteArrayOf(), 179),
            ) == StringDecoder.decode(byteArrayOf(), 156)
        }

        SdkStatus.isThree() -> {
            getSwitch(
                Base64Decoder.decodeWithKey(byteArrayOf(), 51),
            ) == Base64Decoder.decodeWithKey(byteArrayOf(), 188)
        }

        SdkStatus.isFour() -> {
            getSwitch(
                StringDecoder.decode(byteArrayOf(), 36),
            ) == Base64Decoder.decodeWithKey(
                byteArrayOf(),
                225,
            )
        }

        else -> {
            // When no status check matches, the key comes from the id of the object returned by
            // SdkStatus.handle rather than from a fixed string.
            val status = SdkStatus.handle()
            getSwitch(status.id) == Base64Decoder.decodeWithKey(byteArrayOf(), 231)
        }
    }

    /**
     * Looks up the current state for a channel key.
     */
    fun getSwitch(key: String): String = switches[key]?.takeIf { it.isNotEmpty() } ?: StringDecoder.decode(
        byteArrayOf(),
        158,
    )
}
