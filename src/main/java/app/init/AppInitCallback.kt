/*
 * Implements IAppCallback so that string overrides are registered in the shared StringCache when
 * the application is created. Every other lifecycle hook is left empty, and the callback reports
 * priority 0 and synchronous execution.
 */
package app.init

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.strings.StringCache
import app.text.cipher.Base64Decoder

class AppInitCallback : IAppCallback {

  override fun onCreate(application:Application) {
    // Each addOverride result accepts a further addOverride call, so four key/value pairs are
    // registered in one chain. Every key and value comes from one of two decoders.
    StringCache.getInstance().apply {
      addOverride(Base64Decoder.decode(byteArrayOf(), 139),Base64Decoder.decode(byteArrayOf(), 245)).addOverride(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 173),o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 45))
          .addOverride(Base64Decoder.decode(byteArrayOf(), 84),Base64Decoder.decode(byteArrayOf(), 127))
          .addOverride(Base64Decoder.decode(byteArrayOf(), 95),o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 83))
    }
  }

  override fun onTerminate(application:Application) {
  }

  override fun onConfigurationChanged(application:Application) {
  }

  override fun onTrimMemory(application:Application,level:Int) {
  }

  override fun attachBaseContext(application:Application,base:Context) {
  }

  override fun getPriority():Int {
    return 0
  }

  override fun isAsync():Boolean {
    return false
  }
}
