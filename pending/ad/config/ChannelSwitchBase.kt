package ad.config

import app.text.cipher.Base64Decoder

/**
 * ChannelSwitchBase
 * Abstract base that provides channel enabling logic and delegates the enabled
 * channel list to subclasses via [getEnabledChannels].
 */
abstract class ChannelSwitchBase : ChannelSwitches() {

    open fun fillChannelSwitches() {
        val enabled = getEnabledChannels()
        keys.forEach { key ->
            switches[key] = (if (enabled.contains(key)) Base64Decoder.decodeWithKey(
                byteArrayOf(),
                206,
            ) else Base64Decoder.decodeWithKey(
                byteArrayOf(),
                120,
            ))
        }
    }

    /** Returns the enabled channel keys. */
    abstract fun getEnabledChannels(): List<String>
}
