/*
 * Hooks into application startup through IAppCallback, running its setup synchronously in onCreate
 * while the other lifecycle hooks do nothing. onCreate configures the shared FragmentRouter, puts
 * a new PreAppInstallFragment into FragmentHost, and subscribes StateObserver to
 * AppProxy.readyState. Each time that state emits a value that ByteTextBuilder.matches accepts,
 * the observer registers two handlers with the router and attaches one AdInfoObserver to
 * ObserverBus, at most once per LoggerHolder.
 */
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
import app.ui.host.fragment.FragmentHost
import app.playback.ui.PreAppInstallFragment
import app.debug.cache.AppProxy
import base.app.proxy.core.bus.ObserverBus
import base.util.flag.check.ByteTextBuilder
import base.util.crypto.cipher.strings.StringCipher

class AppInitializer : IAppCallback {

    /**
     * Sits one below Int.MAX_VALUE, leaving only that maximum value above it.
     */
    override fun getPriority(): Int = Int.MAX_VALUE - 1

    override fun onTerminate(application: Application) {}

    override fun attachBaseContext(application: Application, context: Context) {}

    override fun onTrimMemory(application: Application, phase: Int) {}

    override fun onCreate(application: Application) {
        AppProxy.readyState.observeForever(StateObserver)
        FragmentRouter.getInstance().retryCount = 1
        FragmentRouter.getInstance().cacheSize = 3
        FragmentHost.instance.value = PreAppInstallFragment()
    }

    override fun isAsync(): Boolean = false

    override fun onLowMemory(application: Application) {}

    companion object {
        init {
            // Decoded once when the class loads; the result is not kept.
            StringDecoder.decode(byteArrayOf(), 19)
        }

        private val StateObserver = Observer<Any> { value ->
            if (ByteTextBuilder.matches(byteArrayOf(), 0, value as Boolean?)) {
                val holder = LoggerHolder.instance
                // compareAndSet flips started only for the first accepted value, so repeated
                // matches never add a second AdInfoObserver, while the router registrations below
                // still run on every match.
                if (holder.started.compareAndSet(false, true)) {
                    ObserverBus.observers.observeForever(AdInfoObserver(holder))
                }
                FragmentRouter.getInstance().registerFragment(
                    StringCipher.decode(byteArrayOf(), 246),
                    AdEventHandler(),
                )
                FragmentRouter.getInstance().registerFragment(
                    StringCipher.decode(byteArrayOf(), 168),
                    AppLifecycleHandler(),
                )
            }
        }
    }
}
