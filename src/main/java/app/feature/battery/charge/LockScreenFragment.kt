/*
 * Hosts the lock screen: it inflates a data-bound layout, embeds a child fragment supplied by
 * FragmentHost into the feed container, and wires the close and open buttons. Close logs an event
 * and finishes the activity. Open logs an event, hands an Intent carrying only a data URI to the
 * router's interceptor, and then finishes. A boolean fragment argument decides whether the mask
 * view is shown, a further event is logged on first visibility, and TAG is computed once when the
 * class loads.
 */
package app.feature.battery.charge

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import app.base.lib.core.arch.component.AppComponentHolder
import app.base.lib.core.arch.component.BaseFragment
import app.feed.list.ui.FeedViewIds
import app.lock.screen.feature.res.databinding.LockScreenBinding
import app.callback.InterceptorProvider
import app.core.base.text.encoded.XorStrings
import app.debug.cache.EventDispatcher
import app.text.cipher.codec.core.StringDecoder
import app.ui.host.fragment.FragmentHost
import support.strings.StringCipher

class LockScreenFragment : BaseFragment() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        val binding = LockScreenBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val fragment = FragmentHost.getInstance().createFragment(0, StringCipher.decrypt(byteArrayOf(), 65))
        // FragmentHost may return null, in which case nothing is embedded; on recreation the child
        // manager restores the earlier child, so adding it again would stack a duplicate.
        if (fragment != null && savedInstanceState == null) {
            val transaction: FragmentManager = getChildFragmentManager()
            val transactionHelper = transaction.beginTransaction()
            transactionHelper.add(FeedViewIds.container, fragment, StringCipher.decrypt(byteArrayOf(), 40))
            transactionHelper.commit()
        }
        (getBinding() as LockScreenBinding).lscBtnClose.setOnClickListener {
            // undo the chained XOR encoding of the event name
            val bytes = byteArrayOf()
            XorStrings.decodeInPlace(bytes, 229)
            EventDispatcher.log(String(bytes, Charsets.UTF_8))
            requireActivity().finish()
        }
        val viewMask: View = (getBinding() as LockScreenBinding).lscViewMask
        val maskVisibility: Int
        // The mask is visible only when arguments exist and the flag is true; missing arguments or
        // a missing key both fall back to GONE.
        if (!(arguments?.getBoolean(StringDecoder.decodeWithKey(byteArrayOf(), 232), false) ?: false)) {
            maskVisibility = View.GONE
        } else {
            maskVisibility = View.VISIBLE
        }
        viewMask.visibility = maskVisibility
        (getBinding() as LockScreenBinding).lscBtnOpen.setOnClickListener {
            val baseAppComponent = AppComponentHolder.baseAppComponent
            // The safe cast means that if the router is not an InterceptorProvider, the click does
            // nothing at all: no event is logged and the activity is not finished.
            val interceptor = baseAppComponent.getRouter() as? InterceptorProvider
            if (interceptor != null) {
                // undo the chained XOR encoding of the event name
                val bytes = byteArrayOf()
                XorStrings.decodeInPlace(bytes, 206)
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
                val intent = Intent()
                intent.data = Uri.parse(StringDecoder.decodeWithKey(byteArrayOf(), 190))
                val interceptProvider = interceptor.getInterceptor()
                val context = requireContext()
                // afterRoute gets the fragment's context and the bare intent, so routing depends
                // entirely on the interceptor; finish() runs afterwards whatever it does.
                interceptProvider.afterRoute(context, intent)
                requireActivity().finish()
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // undo the chained XOR encoding of the event name
        val bytes = byteArrayOf()
        XorStrings.decodeInPlace(bytes, 23)
        EventDispatcher.log(String(bytes, Charsets.UTF_8))
    }

    companion object {
        @JvmField
        val TAG: String

        init {
            // undo the chained XOR encoding of the tag
            val bytes = byteArrayOf()
            XorStrings.decodeInPlace(bytes, 36)
            TAG = String(bytes, Charsets.UTF_8)
            StringDecoder.decodeWithKey(byteArrayOf(), 204)
        }
    }
}
