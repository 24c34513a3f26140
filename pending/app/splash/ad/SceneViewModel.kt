/*
 * Observes a config result for a SplashAdFragment; the value must be a TaggedValue or the cast
 * throws. Each change first marks the fragment's timeout task resumed. Success loads an ad into
 * the binding's ad container, while failure sets result code -3 and commits the splash.
 */
package app.splash.ad

import androidx.lifecycle.Observer
import app.ad.loader.AdLoader
import app.open.lib.databinding.SplashAdBinding
import app.media.TaggedValue
import app.strings.StringDecoder

class SceneViewModel<T>(@JvmField val fragment: SplashAdFragment) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val value = o as TaggedValue<*>
        fragment.timeoutTask?.let { it.resumed.compareAndSet(false, true) }
        if (value.isSuccess()) {
            AdLoader.getInstance().load(StringDecoder.decode(byteArrayOf(), 126), (fragment.requireBinding() as SplashAdBinding).adContainer, fragment.viewLifecycleOwner, ConfigSource<Any?>(fragment))
        } else {
            fragment.btnObserverLazy.setResultCode(-3)
            fragment.commitSplashAd()
        }
    }
}
