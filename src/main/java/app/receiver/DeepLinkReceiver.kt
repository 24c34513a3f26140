/*
 * Broadcast receiver that logs the intent's data string through Log2 when the action matches
 * either of two decoded action strings. Null intents and other actions are ignored.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.network.log.Log2
import app.text.cipher.Base64Decoder

open class DeepLinkReceiver : BroadcastReceiver() {

  override fun onReceive(
    context: Context?,intent: Intent?
  ) {
    intent?.let {
      when (it.action) {
        Base64Decoder.decode(byteArrayOf(), 176) -> {
          // If dataString is null, the string concatenation appends the text "null" instead of
          // failing.
          Log2.i(Base64Decoder.decode(byteArrayOf(), 231), o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 215) + it.dataString)
        }
      }
    }
    intent?.let {
      when (it.action) {
        o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 138) -> {
          Log2.i(Base64Decoder.decode(byteArrayOf(), 230), o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 249) + it.dataString)
        }
      }
    }
  }
}
