/*
 * Shows a gold award dialog. It reads the gold amount from its arguments, shows it with the
 * current multiplier and runs a four-tick timer. A confirm button shows an ad, and the ad's status
 * then decides the outcome: handing back STATUS_GOLD_ADD, dismissing, or showing an error toast.
 * The close button hands back -2 instead. Events go to EventDispatcher only when SourceStatus
 * reports ConfigA or ConfigB. The timer lives from onActivityCreated until onDestroyView.
 */
package app.gift.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.ad.callback.AdDisplayHelper
import app.anim.zoom.ScaleFormatter
import app.base.component.AppComponentHolder
import app.base.core.lib.app.runtime.Dispatcher as AwardPresenter
import app.debug.cache.AppProxy as ApiConfig
import app.debug.cache.EventDispatcher
import app.framework.android.widget.util.screen.ScreenInfo
import app.gift.R
import app.gift.databinding.AwardDialogBinding
import app.lottery.anim.LottieConfig
import app.lottery.anim.SourceStatus
import app.util.dp2px
import com.base.lib.core.common.CacheViewModel
import com.mc.cpyr.lib_common.ext.zoomIn
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import es.dmoral.toasty.R.color
import es.dmoral.toasty.R.drawable
import es.dmoral.toasty.Toasty
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Built through newInstance, so the gold amount travels in the arguments Bundle and survives
 * fragment recreation.
 */
class AwardDialogFragment : BaseBindingDialogFragment<AwardDialogBinding>() {
    /**
     * Base award before the multiplier; stays 0 when the arguments are missing.
     */
    var gold = 0f

    /**倍数*/
    var multiplier = 1

    private val presenter = AwardPresenter(this)

    /**
     * A disposed CompositeDisposable disposes anything added to it later, so this is nulled on
     * destroy and a fresh one is built for the next view.
     */
    private var timerDisposable: CompositeDisposable? = null
    /**
     * Created by GoldSupplierLambda only on first read, which happens in the confirm button's
     * first layout pass.
     */
    private val viewModel: Lazy<LottieConfig> = lazy(GoldSupplierLambda)

    companion object {
        // Result code for a paid award; the close button hands back -2.
        const val STATUS_GOLD_ADD = -1

        fun newInstance(gold: Float): AwardDialogFragment {
            return AwardDialogFragment().apply {
                arguments = Bundle().apply {
                    // The amount is stored under a decoded key, and onActivityCreated reads it
                    // back through its own decode call.
                    putFloat(StringDecoder.decode(byteArrayOf(), 251), gold)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AwardDialogBinding {
        return AwardDialogBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Lets code that looks up the view-tree lifecycle owner from goldView find this fragment.
        binding.goldView.setTag(R.id.view_tree_lifecycle_owner, this)
        gold = arguments?.getFloat(TextDecoder.decode(byteArrayOf(), 15), 0f) ?: 0f
        val timerDisposable = timerDisposable ?: CompositeDisposable()
        // Emits 0, 1, 2 and 3 at 0 to 3 seconds and then completes; ticks are made on io and
        // delivered on the main thread.
        timerDisposable.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = CountdownLambda(this, 4L))
        )
        this.timerDisposable = timerDisposable

        // Sends an open event only for ConfigA or ConfigB.
        when (SourceStatus.instance.getModel()) {
            SourceStatus.Model.ConfigA -> {
                EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 97))
            }
            SourceStatus.Model.ConfigB -> {
                EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 150))
            }
            else -> {
            }
        }

        // Starts hidden. A click records -2 before dismissing, and the state-loss variant does not
        // throw if state is already saved.
        binding.closeView.apply {
            visibility = View.GONE
            setOnClickListener {
                onDismissGold(-2)
                dismissAllowingStateLoss()
            }
        }

        // Example: gold 12.5 with multiplier 2 shows 2 in countText and passes 25.0 to updateGold,
        // while goldText is built from the unmultiplied 12.5.
        multiplier = LottieHolder.getMultiplierSource().getMultiplier()
        binding.countText.text = "$multiplier"
        LottieHolder.getMultiplierSource().updateGold(gold * multiplier)
        binding.goldText.text = "${StringDecoder.decode(byteArrayOf(), 79)}${ScaleFormatter.formatScale(gold, 2)}"
        binding.goldView.setGoldNum(gold)
        // Waits for layout because the button's width is 0 before it; the listener removes itself
        // so the animation is attached once.
        binding.confirmButton.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                // Example: a 300 px button with dp2px returning 120 gives an offset of 30 px.
                val iconOffsetMargin = binding.confirmButton.width / 2 - dp2px(requireActivity(), 40f)
                val iconTopMargin = dp2px(requireActivity(), 10f)
                viewModel.value.attachLottie(
                    binding.rootLayout,
                    binding.confirmButton,
                    iconOffsetMargin,
                    iconTopMargin,
                )
            }
        })
        // Decoded text is appended to the default label only while ApiConfig is not started.
        var awardButtonStr = getString(R.string.libcommon_dialog_award_tx)
        if (!ApiConfig.isStarted()) {
            awardButtonStr = AppendDecoder.decodeAppend(byteArrayOf(), 106, StringBuilder(), awardButtonStr)
        }
        binding.confirmButton.text = awardButtonStr
        binding.confirmButton.zoomIn(this)
        binding.confirmButton.setOnClickListener {
            // Disabled first so further taps cannot start another ad while this one runs.
            binding.confirmButton.isEnabled = false
            when (SourceStatus.instance.getModel()) {
                SourceStatus.Model.ConfigA -> {
                    EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 48))
                }
                SourceStatus.Model.ConfigB -> {
                    EventDispatcher.instance.onMessage(TextDecoder.decode(byteArrayOf(), 129))
                }
                else -> {
                }
            }

            AdDisplayHelper
                .showAd(TextDecoder.decode(byteArrayOf(), 62), childFragmentManager) { adStatus ->
                    // branches on the AdStatus ordinal
                    when (adStatus.ordinal) {
                        // Reports state, and also sends an event under ConfigA.
                        3 -> {
                            SourceStatus.reportState()
                            if (SourceStatus.instance.getModel() == SourceStatus.Model.ConfigA) {
                                EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 179))
                            }
                        }
                        // Hands back STATUS_GOLD_ADD through presenter; this branch does not
                        // dismiss.
                        5 -> {
                            presenter.post {
                                onDismissGold(STATUS_GOLD_ADD)
                            }
                        }
                        // Dismisses without setting a result code.
                        6 -> {
                            presenter.post {
                                dismiss()
                            }
                        }
                        // Builds the toast with the application context and Toasty's info icon and
                        // colours.
                        7 -> {
                            val message = getString(R.string.get_award_err)
                            val context = AppComponentHolder.baseAppComponent.application()
                            Toasty.custom(
                                context,
                                message,
                                AppCompatResources.getDrawable(context, drawable.ic_info_outline_white_24dp),
                                ContextCompat.getColor(context, color.infoColor),
                                ContextCompat.getColor(context, color.defaultTextColor),
                                Toast.LENGTH_SHORT,
                                true,
                                true
                            ).show()
                        }
                        else -> {
                        }
                    }
                }
        }
        // Loads a separate ad into adContainer, whose statuses go to StatusHandlerLambda.
        AdDisplayHelper.loadAd(StringDecoder.decode(byteArrayOf(), 210), binding.adContainer, this, callback = StatusHandlerLambda)
    }

    /** Sets the result that whoever showed the dialog is handed when it goes. */
    fun finishWithResult(code: Int) = setResultCode(code)

    /** Ends the award with [code]: [STATUS_GOLD_ADD] when the gold is paid, -2 when it is closed without. */
    fun onDismissGold(code: Int) = finishWithResult(code)

    /**
     * Stops pending ticks from reaching a destroyed view; clearing the field makes the next view
     * build a fresh container.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timerDisposable?.dispose()
        timerDisposable = null
    }

    /**
     * Runs after super.onStart(), when the shown dialog's window exists, to stretch it to full
     * screen anchored at the top.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ScreenInfo.screenWidth(), CacheViewModel.ScreenInfo.screenHeight())
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
