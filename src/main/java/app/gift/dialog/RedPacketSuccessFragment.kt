/*
 * Dialog that reads a gold amount from its arguments and shows it with a resized suffix. It wires
 * the close and confirm buttons and starts a four-tick countdown. Ticks run on the io scheduler
 * and reach RedPacketCountdownFunction on the main thread. The subscription lives in a
 * CompositeDisposable that onDestroyView disposes and clears.
 */
package app.gift.dialog

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.lottery.cache.EventReporter
import app.gift.databinding.LibcommonFragmentLotteryRedPacketSucBinding
import app.text.cipher.Base64Decoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import androidx.lifecycle.runtime.R as LifecycleR

class RedPacketSuccessFragment : BaseBindingDialogFragment<LibcommonFragmentLotteryRedPacketSucBinding>() {

    private var goldAmount = 0f

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentLotteryRedPacketSucBinding {
        return LibcommonFragmentLotteryRedPacketSucBinding.inflate(inflater, container, false)
    }

    private var countdownDisposable: CompositeDisposable? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes ViewTreeLifecycleOwner lookups from goldView resolve to this fragment.
        binding.goldView.setTag(LifecycleR.id.view_tree_lifecycle_owner, this)
        //上报事件
        EventReporter.reportError()
        // Falls back to 0 when there are no arguments or no value under the key.
        goldAmount = arguments?.getFloat(Base64Decoder.decode(byteArrayOf(), 219), 0f) ?: 0f
        val span = SpannableString("+${goldAmount}元")
        val index = span.indexOf(Base64Decoder.decode(byteArrayOf(), 225))
        // Text from the first match of the decoded marker to the end is sized 20dp. For goldAmount
        // 1.5 the full text is "+1.5元".
        span.setSpan(AbsoluteSizeSpan(20, true), index, span.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.amountText.text = span
        binding.closeButton.setOnClickListener(RedPacketDismissListener(this))
        binding.confirmButton.setOnClickListener(DismissAltClickListener(this))
        binding.goldView.setGoldNum(goldAmount)
        // onDestroyView nulls this field after disposing it, because a disposed
        // CompositeDisposable would immediately dispose anything added later.
        if (countdownDisposable == null) {
            countdownDisposable = CompositeDisposable()
        }
        val countdownSeconds = 4L
        // interval with zero delay emits 0, 1, 2, 3 one second apart, then take(4) completes.
        countdownDisposable?.add(
             Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .take(countdownSeconds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = RedPacketCountdownFunction(this, countdownSeconds))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops pending ticks so the callback never touches a destroyed view.
        countdownDisposable?.dispose()
        countdownDisposable = null
    }

    companion object Factory {
        init {
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 50)
            Base64Decoder.decode(byteArrayOf(), 245)
        }

        /**
         * Puts gold in the arguments Bundle, which the fragment keeps when it is recreated.
         */
        fun newInstance(gold: Float): RedPacketSuccessFragment {
            return RedPacketSuccessFragment().apply {
                arguments = Bundle().apply {
                    putFloat(Base64Decoder.decode(byteArrayOf(), 58), gold)
                }
            }
        }
    }
}
