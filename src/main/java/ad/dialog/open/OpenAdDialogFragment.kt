/*
 * Shows an ad inside a full-screen, transparent dialog that does not dim what is behind it, and
 * reports the outcome to a consumer supplied by the caller. Factory.create stores a Serializable
 * Params in the fragment arguments and keeps the callback in a plain field. When the view is
 * created, the dialog hides the system bars and checks the ad id. Unless the ad was preloaded, it
 * also asks AdLoader to show it. It then either has AdLoader create the ad in the layout's ad
 * container, or sets result code -2 and dismisses itself. On dismissal, the callback, if still
 * set, receives one AdResult and is cleared.
 */
package ad.dialog.open

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.databinding.ViewDataBinding
import app.media.Consumer
import app.ad.loader.AdLoader
import app.ui.container.impl.ViewGroupContainer
import ad.slot.AdResult
import app.ad.status.AdRequest
import app.ad.open.R
import app.ad.open.databinding.AdDialogBinding
import app.process.util.Logger
import app.base.ui.widget.dialog.BaseDialogFragment
import app.base.ui.widget.dialog.themed.ThemedDialog
import app.util.builder.text.TextAppender
import app.util.codec.text.impl.TextDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import support.strings.StringDecoder
import app.splash.ad.open.OpenAdFragmentConsumer
import app.splash.ad.open.ResetConsumer

class OpenAdDialogFragment : BaseDialogFragment() {

    /**
     * Lets a consumer of AdStatus be passed where an AdResult consumer is expected, forwarding
     * only the result's status.
     */
    internal class ResultConsumer(private val delegate: Consumer<AdStatus>) : Consumer<AdResult<AdRequest>> {
        override fun accept(t: AdResult<AdRequest>) {
            delegate.accept(t.status)
        }
    }

    data class Params(
        val adId: String,
        val preloaded: Boolean,
        val autoClose: Boolean,
        val fullScreen: Boolean
    ) : java.io.Serializable {
        /**
         * Declared in the body rather than the constructor, so the data-class equals, hashCode,
         * copy and toString leave it out; onDismiss reads it to pick the message.
         */
        var success: Boolean = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = ThemedDialog(context, theme)
        val window = dialog.window
        window?.apply {
            // A zero dim amount leaves the content behind the dialog undarkened, matching the
            // transparent background drawable.
            setDimAmount(0f)
        }
        return dialog
    }

    internal lateinit var binding: AdDialogBinding
    // kept in the arguments, so that the dialog the system makes again shows the same ad
    internal var params: Params
        get() = requireArguments().getSerializable(PARAMS) as Params
        set(value) { arguments = bundleOf(PARAMS to value) }
    /**
     * Held only in memory, not in the arguments, so a fragment the system recreates has no
     * callback and onDismiss sends nothing.
     */
    internal var callback: Consumer<AdResult<AdRequest>>? = null

    override val backgroundDrawable: Drawable
        get() = resources.getDrawable(android.R.color.transparent, null)!!

    override val dialogGravity: Int
        get() = Gravity.TOP or Gravity.CENTER_HORIZONTAL

    override val dialogWidth: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override val dialogHeight: Int
        get() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getTheme(): Int {
        return R.style.OpenThemeDialog_Full
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val callback = this.callback
        if (callback != null) {
            // The flag chooses only the message; the status sent is ERROR in both branches.
            val msg: String = if (params.success) {
                StringDecoder.decode(byteArrayOf(), 15)
            } else {
                StringDecoder.decode(byteArrayOf(), 88)
            }
            callback.accept(
                    AdResult(
                            AdRequest(params.adId),
                            AdStatus.ERROR,
                            msg
                    )
            )
        }
        // Clearing it means later dismissals of this instance report nothing, so the caller gets
        // at most one result.
        this.callback = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        // The lateinit binding is assigned here, before onViewCreated reads binding.adContainer;
        // reading it earlier would throw.
        binding = AdDialogBinding.inflate(inflater, container, false)
        params.apply {
            // With fullScreen false the background view is GONE, so it takes no layout space
            // rather than just being invisible.
            if (fullScreen) {
                binding.backgroundView.visibility = View.VISIBLE
            } else {
                binding.backgroundView.visibility = View.GONE
            }
        }
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.apply {
            // Lays content out behind the status and navigation bars and hides both; with
            // IMMERSIVE_STICKY, a swipe shows them only briefly and keeps these flags set.
            decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
            // Cutout modes exist from API 28; SHORT_EDGES lets the window draw into the cutout
            // area.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes = attributes.apply { layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES }
            }
        }
        params.run {
            val tag = StringDecoder.decode(byteArrayOf(), 185)
            val builder = StringBuilder()
            TextAppender.appendDecoded(byteArrayOf(), 185, builder, adId)
            Logger.error(tag, builder.append(TextDecoder.decode(byteArrayOf(), 196)).append(preloaded).toString())
            // Example: an empty adId gives false at once; a non-empty id with preloaded true skips
            // showAd; with preloaded false, createAd runs only if showAd returns true.
            var canCreateAd = true
            if (adId.isEmpty()) {
                Logger.error(StringDecoder.decode(byteArrayOf(), 153), StringDecoder.decode(byteArrayOf(), 150))
                canCreateAd = false
            } else if (!preloaded) {
                val manager = AdLoader.getInstance()
                val show = manager.showAd(adId)
                if (!show) {
                    Logger.error(TextDecoder.decode(byteArrayOf(), 183), StringDecoder.decode(byteArrayOf(), 35))
                    manager.isAdReady(adId)
                    canCreateAd = false
                }
            }
            if (canCreateAd) {
                val manager = AdLoader.getInstance()
                manager.createAd(adId, ViewGroupContainer(binding.adContainer), this@OpenAdDialogFragment,
                        ResetConsumer<Any>(this@OpenAdDialogFragment), OpenAdFragmentConsumer<Any>(this@OpenAdDialogFragment))
            } else {
                // A result code of -2 marks that no ad was created; dismissAllowingStateLoss works
                // even after state is saved, and its dismissal runs onDismiss and the callback.
                resultCode = -2
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object Factory {
        /**
         * Bundle key shared by the params getter and setter.
         */
        private const val PARAMS = "params"

        init {
            // decoded once at class load; the result is not used
            TextDecoder.decode(byteArrayOf(), 197)
        }

        /**
         * Params must be set before use, because the getter calls requireArguments, which throws
         * when no arguments exist; the setter replaces the whole arguments bundle.
         */
        fun create(params: Params, callback: Consumer<AdResult<AdRequest>>): OpenAdDialogFragment {
            return OpenAdDialogFragment().apply {
                this.params = params
                this.callback = callback
            }
        }
    }
}
