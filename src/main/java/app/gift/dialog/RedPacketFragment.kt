/*
 * Shows a red packet dialog with a count. It runs a four-tick timer handled by ButtonRevealLambda
 * and passes draw and close taps to separate listeners. newInstance puts the count into the
 * arguments Bundle. onActivityCreated reads an int from the arguments, with a default of 5, and
 * builds the count text with one character enlarged. The timer subscription lives in
 * compositeDisposable, which is created in onActivityCreated and disposed and cleared in
 * onDestroyView.
 */
package app.gift.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import app.debug.cache.AppProxy
import app.gift.databinding.FragmentLotteryRedPacketBinding
import app.lottery.cache.EventReporter
import app.text.cipher.StringDecoder
import app.text.join.StringAppender
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import o0O0ooO0.oOoOo0oo.oO0O0o00
import java.util.concurrent.TimeUnit

class RedPacketFragment : BaseBindingDialogFragment<FragmentLotteryRedPacketBinding>() {

    private var compositeDisposable: CompositeDisposable? = null

    /**
     * The number shown in the count text. It stays 5 when the arguments are null or lack the key.
     */
    private var count = 5

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentLotteryRedPacketBinding {
        val binding = FragmentLotteryRedPacketBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventReporter.reportStart()
        val arguments = arguments
        // getInt's default covers a missing key, and the elvis covers null arguments, so both
        // cases give 5.
        count = arguments?.getInt(
            StringDecoder.decode(byteArrayOf(), 117),
            5
        ) ?: 5

        // four one-second ticks, delivered on the main thread
        if (compositeDisposable == null) {
            // onDestroyView sets this to null, so a view created again gets a new container here.
            compositeDisposable = CompositeDisposable()
        }
        compositeDisposable?.let { disposables ->
            val observable: Observable<Long> =
                Observable.interval(0L, 1L, TimeUnit.SECONDS).take(4L)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            // The first tick fires at once, so values 0 to 3 arrive over about three seconds
            // before completion.
            disposables.add(observable.subscribeBy(onNext = ButtonRevealLambda(this, 4L)))
        }
        val binding = binding as FragmentLotteryRedPacketBinding
        binding.drawButton.setOnClickListener(DrawClickListener(this))
        binding.closeButton.setOnClickListener(RedPacketCloseListener(this))
        // The count is appended as text after the prefix from oO0O0o00.oo00Oo00.
        var text = oO0O0o00.oo00Oo00(byteArrayOf(), 228) + count + ""
        if (!AppProxy.isStarted()) {
            val buffer = StringBuilder()
            // When AppProxy reports not started, the text is rebuilt through StringAppender from
            // the current text and a fresh buffer.
            text = StringAppender.appendDecoded(byteArrayOf(), 106, buffer, text)
        }
        val spannable = SpannableString(text)
        // If the marker is absent, indexOf gives -1, so the span covers indices 0 to 1, the first
        // character.
        val start = spannable.indexOf(StringDecoder.decode(byteArrayOf(), 190))
        // Enlarges only the character right after the marker to 54dp. Flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        spannable.setSpan(AbsoluteSizeSpan(54, true), start + 1, start + 2, 33)
        binding.countText.text = spannable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing stops pending ticks, so the tick handler cannot run after the view is gone.
        compositeDisposable?.dispose()
        compositeDisposable = null
    }

    companion object {
        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 94)
            oO0O0o00.oo00Oo00(byteArrayOf(), 228)
        }

        fun newInstance(count: Int): RedPacketFragment {
            val arguments = Bundle()
            // Stores the count under the key returned by oO0O0o00.oo00Oo00 with argument 178.
            arguments.putInt(oO0O0o00.oo00Oo00(byteArrayOf(), 178), count)
            val fragment = RedPacketFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
