/*
 * Shows a top-anchored dialog with a gold amount taken from its arguments, loads an ad into its
 * container and runs a four-tick countdown. The gold text is built from the amount, and the part
 * starting at a decoded marker is drawn at a larger fixed size. The countdown subscription is held
 * in a CompositeDisposable that is created in onActivityCreated and cleared in onDestroyView, so
 * no tick outlives the view. The click listeners, the layout listener and the ad callback all
 * receive the fragment itself. newInstance builds the fragment and puts the amount into its
 * arguments bundle.
 */
package app.gift.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.debug.cache.EventDispatcher
import app.ad.callback.AdDisplayHelper
import app.lottery.anim.LottieConfig
import app.lib.common.gift.databinding.LotteryBinding
import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import o0O0ooO0.oOoOo0oo.oO0O0o00

class GiftBigDialogFragment : BaseBindingDialogFragment<LotteryBinding>() {

    /**
     * Used for both the text and the gold view, and stays 0 when no amount is found.
     */
    private var goldAmount = 0f
    /**
     * Null before onActivityCreated and again after onDestroyView.
     */
    private var countdownDisposable: CompositeDisposable? = null
    /**
     * Lazy, so no LottieConfig is built unless factoryLazy.value is read.
     */
    val factoryLazy = lazy { LottieConfig() }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): LotteryBinding {
        return LotteryBinding.inflate(
            inflater,
            container,
            false
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventDispatcher.instance.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 54))

        // 让金币视图通过视图树找到生命周期所有者
        binding.goldView.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)

        // Falls back to 0f both when arguments is null and when the key is missing.
        goldAmount = arguments?.getFloat(oO0O0o00.oo00Oo00(byteArrayOf(), 244), 0f) ?: 0f

        // For example 12.5f gives "+12.5元", and large floats can print in exponent form such as
        // "1.0E7".
        val goldText = buildString {
            append('+')
            append(goldAmount)
            append('元')
        }
        val spannable = SpannableString(goldText)
        // The span runs from the first match of the decoded marker to the end of the text, and
        // sets that tail to 20 density-scaled pixels.
        val sizeStart = goldText.indexOf(Base64Decoder.decodeWithKey(byteArrayOf(), 229))
        spannable.setSpan(
            AbsoluteSizeSpan(20, true),
            sizeStart,
            spannable.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.goldText.text = spannable
        binding.closeButton.setOnClickListener { this.dismiss() }

        binding.confirmButton.setOnClickListener(DismissClickListener(this))

        binding.confirmButton.addOnLayoutChangeListener(TipsLayoutListener(this))

        AdDisplayHelper.loadAd(
            Base64Decoder.decodeWithKey(byteArrayOf(), 76),
            binding.adContainer,
            this,
            callback = AdStatusHandler(this)
        )
        binding.goldView.setGoldNum(goldAmount)

        // Reuses an existing container, and after onDestroyView a new one is made.
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        val countdownMax = 4L
        val disposable = countdownDisposable
        // Emits 0, 1, 2 and 3 one second apart, with the first emission at once, and each tick is
        // delivered on the main thread.
        disposable?.add(
            Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownMax)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = ResultCountdownFunction(this, countdownMax))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposes every countdown subscription so that no tick reaches a destroyed view, and
        // nulling it lets the next view start fresh.
        countdownDisposable?.clear()
        countdownDisposable = null
    }

    override fun onStart() {
        super.onStart()
        // Leaves the method without change when the dialog or its window does not exist yet.
        val window = dialog?.window ?: return
        // Assigning attributes back to the window is what makes the changed gravity take effect.
        window.attributes = window.attributes.apply { gravity = Gravity.TOP }
    }

    companion object {
        init {
            // 类加载时解码，结果不使用
            oO0O0o00.oo00Oo00(byteArrayOf(), 183)
            oO0O0o00.oo00Oo00(byteArrayOf(), 15)
        }

        fun newInstance(goldAmount: Float): GiftBigDialogFragment {
            val bundle = Bundle()
            bundle.putFloat(oO0O0o00.oo00Oo00(byteArrayOf(), 167), goldAmount)
            val fragment = GiftBigDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
