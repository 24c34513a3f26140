/*
 * Reads a JSON string list from a session value, lowercases each entry and gives it to
 * ChannelSwitchConfig; toString lists each key as a model name paired with a label.
 */
package ad.config

import app.auth.session.SessionManager
import app.text.cipher.StringDecoder
import app.text.codec.TextCodec
import app.util.json.JsonUtils
import java.util.Locale

public class ModelNameProvider : ChannelSwitchConfig() {
  init {
    fillChannelSwitches()
  }

  override fun getEnabledChannels(): List<String> {
    // the session key is stored XOR-chained and decoded in place
    val keyBytes = byteArrayOf()
    // Walks from the end backwards, so each byte is XORed with its still-encoded predecessor; the
    // first byte is then XORed with a fixed mask.
    for (i in keyBytes.size - 1 downTo 1) {
      keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
    }
    keyBytes[0] = (228.toByte().toInt() xor keyBytes[0].toInt()).toByte()
    val channels = SessionManager.getSessionValue(String(keyBytes, Charsets.UTF_8))

    val result = if (channels.isNotEmpty()) {
      JsonUtils.parseList(channels, String::class.java)?.map { channel ->
        channel.lowercase(Locale.getDefault())
      } ?: listOf()
    } else {
      listOf()
    }
    return result
  }

  /**
   * A key with no modelNameCache entry is shown as itself; the label depends on whether its
   * channel key equals one decoded value.
   */
  public override fun toString(): String = keys.joinToString { key ->
    val modelName = modelNameCache[key] ?: key
    "$modelName:${if (key.toModelChannelKey() == TextCodec.decode(byteArrayOf(), 141)) StringDecoder.decode(byteArrayOf(), 220) else TextCodec.decode(byteArrayOf(), 15)}"
  }

}
