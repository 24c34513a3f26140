package mx.briterio.appinit

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import support.lifecycle.Observer
import support.text.StringDecoder
import ad.bridge.activity.AdEventHandler
import ad.bridge.activity.AdInfoObserver
import ad.bridge.activity.AppLifecycleHandler
import ad.bridge.activity.LoggerHolder
import app.ui.host.fragment.FragmentRouter
import app.debug.cache.AppProxy
import base.app.proxy.core.bus.ObserverBus
import base.util.flag.check.ByteTextBuilder
import base.util.crypto.cipher.strings.StringCipher

class AppInitializer : IAppCallback {

    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun oOO00o0(application: Application) {}

    override fun oO0O0o00(application: Application, context: Context) {}

    override fun o0o000O0(application: Application, phase: Int) {}

    override fun OooOoO(application: Application) {
        AppProxy.readyState.observeForever(StateObserver)
        FragmentRouter.get().retryCount = 1
        FragmentRouter.get().maxCacheSize = 3
    }

    override fun o000O0(): Boolean = false

    override fun oOOO00o(application: Application) {}

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 19)
        }

        private val StateObserver = Observer<Any> { value ->
            if (ByteTextBuilder.matches(byteArrayOf(), 0, value as Boolean?)) {
                val holder = LoggerHolder.instance
                if (holder.started.compareAndSet(false, true)) {
                    ObserverBus.observers.observeForever(AdInfoObserver(holder))
                }
                FragmentRouter.get().registerFragment(
                    StringCipher.decode(byteArrayOf(), 246),
                    AdEventHandler(),
                )
                FragmentRouter.get().registerFragment(
                    StringCipher.decode(byteArrayOf(), 168),
                    AppLifecycleHandler(),
                )
            }
        }
    }
}
