/*
 * Supplies ChannelSwitchConfig with enabled channels, read as a JSON string list from a session
 * value and lowercased with the default locale.
 */
package ad.config

import app.auth.session.SessionManager
import app.text.cipher.StringDecoder
import app.util.json.JsonUtils
import java.util.Locale

public class BackupModelNameProvider : ChannelSwitchConfig() {
  init {
    fillChannelSwitches()
  }

  override fun getEnabledChannels(): List<String> {
    val channels = SessionManager.getSessionValue(StringDecoder.decode(byteArrayOf(), 40))

    // An empty session value, or a list that parses to null, yields an empty list.
    val result = if (channels.isNotEmpty()) {
      JsonUtils.parseList(channels, String::class.java)?.map { channel ->
        channel.lowercase(Locale.getDefault())
      } ?: listOf()
    } else {
      listOf()
    }
    return result
  }

}
