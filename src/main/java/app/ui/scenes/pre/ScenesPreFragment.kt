/*
 * Fills a screen from the shared SessionViewModel's router content and reports the router's
 * proceed result to a one-shot callback, either on a tap on proceed or after a delay. A finger
 * guide points at the button, drawn at once or by FingerLayoutListener after layout, and is
 * removed with the view. newInstance sets the callback, and whichever path reports first nulls it,
 * so the timer cannot deliver a second result after a tap, nor can a tap after the timer.
 */
package app.ui.scenes.pre

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.base.ui.fragment.binding.core.CacheViewModel
import app.feed.list.ui.FeedLayoutIds
import app.feed.list.ui.resources.databinding.SelectFragment
import app.ads.ui.SessionViewModel
import app.media.FragmentCallback
import app.text.cipher.Base64Decoder
import com.tz.gg.zz.utils.FingerHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ScenesPreFragment internal constructor() : CacheViewModel() {

    /**
     * Taken from the activity's ViewModelProvider, so fragments of the same activity share this
     * instance.
     */
    internal val viewModel by lazy {
        ViewModelProvider(requireActivity()).get(SessionViewModel::class.java)
    }

    internal var resultCallback: FragmentCallback<Fragment, Boolean>? = null
    internal var fingerView: View? = null

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewDataBinding {
        return DataBindingUtil.inflate<SelectFragment>(inflater, FeedLayoutIds.nf_fragment_scenes_pre, parent, false)
    }

    internal val fingerHelper by lazy {
        FingerHelper(
            Base64Decoder.decodeWithKey(byteArrayOf(), 98),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 242),
            true,
            this
        )
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        (binding() as SelectFragment).iconView.setImageResource(viewModel.router.iconRes)
        (binding() as SelectFragment).titleView.text = viewModel.router.content.title
        (binding() as SelectFragment).descriptionView.text = viewModel.router.content.description
        (binding() as SelectFragment).proceedButton.text = viewModel.router.content.buttonText
        (binding() as SelectFragment).proceedButton.run {
            // A button that is laid out, with no layout pending, can anchor the finger now;
            // otherwise the work waits for the next layout pass.
            if (isLaidOut && !isLayoutRequested) {
                if (isVisible) {
                    fingerView = fingerHelper.showFinger(
                        (binding() as SelectFragment).contentLayout,
                        (binding() as SelectFragment).proceedButton,
                        fingerWidth = 130f
                    )
                }
            } else {
                addOnLayoutChangeListener(FingerLayoutListener(this@ScenesPreFragment))
            }
        }
        (binding() as SelectFragment).proceedButton.setOnClickListener(ProceedClickListener(this))
        // For example, delaySeconds of 3 waits 3000 ms, then reports unless a tap already cleared
        // the callback.
        viewScope.launch {
            delay(viewModel.request.delaySeconds * 1000L)
            viewModel.router.content.proceedResult.run {
                resultCallback?.onResult(this@ScenesPreFragment, this)
                resultCallback = null
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // fingerView is still null if the button was not visible or its layout listener never
        // fired.
        fingerHelper.removeFinger(fingerView)
    }

    companion object {
        init {
            Base64Decoder.decodeWithKey(byteArrayOf(), 26)
        }

        /**
         * The constructor is internal, so other modules create the fragment here, with the
         * callback attached before it is shown.
         */
        fun newInstance(
            resultCallback: FragmentCallback<Fragment, Boolean>
        ): ScenesPreFragment {
            return ScenesPreFragment().apply {
                this.resultCallback = resultCallback
            }
        }
    }
}
