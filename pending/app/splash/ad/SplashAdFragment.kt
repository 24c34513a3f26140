/*
 * Hosts the splash ad screen: it inflates SplashAdBinding, starts a five second timeout in the
 * holder's scope and subscribes an AdEventObserver to the shared ad source. Outcomes go out as
 * integer codes through a lazily created BtnInterfaceObserver, which SplashStateConsumer reaches
 * through btnObserverOf before calling removeFragment for final statuses. timeoutTask exposes the
 * TimeoutHolder, so code outside the fragment can claim its resumed flag before the timeout does.
 */
package app.splash.ad

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.kit.core.log.event.EventLogger
import app.base.kit.core.ui.fragment.CacheViewModel
import app.base.kit.core.ui.splash.SplashScopeHolder
import app.common.util.android.view.ext.LogHelper
import app.ad.loader.AdManagerProvider
import app.open.lib.databinding.SplashAdBinding
import app.debug.cache.EventDispatcher
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashAdFragment : CacheViewModel() {

    /**
     * Created on first use, either by the timeout or by btnObserverOf, with this fragment as its
     * target.
     */
    private val btnObserver by lazy {
        BtnInterfaceObserver(this)
    }
    var timeoutTask: SplashScopeHolder.TimeoutHolder? = null

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val inflate = SplashAdBinding.inflate(inflater, container, false)
        return inflate
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventDispatcher.onMessage(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 185))
        val splashScopeHolder = SplashScopeHolder(scope)
        // Sends code -3, the same code SplashStateConsumer sends for status ordinal 6, after
        // logging when level 1 is loggable.
        val onTimeout = Runnable {
            if (LogHelper.isLoggable(1)) {
                EventLogger.log(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 141).toString())
            }
            btnObserver.invoke(-3)
        }
        val task = SplashScopeHolder.TimeoutHolder()
        // Runs onTimeout once the 5 s wait is over, unless an ad result came first
        splashScopeHolder.scope.launch(Dispatchers.Main) {
            delay(5000L)
            // compareAndSet lets only one claimant flip resumed from false to true; if another
            // already set it, onTimeout is skipped.
            if (task.resumed.compareAndSet(false, true)) onTimeout.run()
        }
        timeoutTask = task

        // Bound to viewLifecycleOwner rather than to the fragment, so observation follows the
        // view's lifecycle.
        AdManagerProvider.instance.source.observe(viewLifecycleOwner, AdEventObserver(this))
    }

    companion object {
        fun removeFragment(fragment: SplashAdFragment) {
            // parentFragmentManager throws when the fragment is not attached to a manager; that
            // becomes null, so the removal is skipped without error.
            val fragmentManager = try {
                fragment.parentFragmentManager
            } catch (e: Exception) {
                null
            }
            if (fragmentManager != null) {
                val transaction = fragmentManager.beginTransaction()
                transaction.remove(fragment)
                transaction.commit()
            }
        }

        fun btnObserverOf(fragment: SplashAdFragment): BtnInterfaceObserver {
            return fragment.btnObserver
        }
    }
}
