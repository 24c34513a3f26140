/*
 * Dialog that counts down 3, 2, 1, then reveals a second button. Each of its two buttons passes a
 * decoded name to event(), sets result code -2 and dismisses. While the countdown runs, it also
 * loads an ad into the ad container, with event() sent at setup and again when the ad is Ready.
 * The countdown subscription lives in a CompositeDisposable created in onActivityCreated and
 * disposed in onDestroyView, so ticks stop with the view.
 */
package app.gift.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.debug.cache.event
import app.ad.callback.AdDisplayHelper
import app.gift.databinding.LotteryRightTapBinding
import app.text.cipher.Base64Decoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import lib.cipher.StringDecoder
import java.util.concurrent.TimeUnit

class WrongTipsDialogFragment : BaseBindingDialogFragment<LotteryRightTapBinding>() {
    companion object {
        init {
            // Decoded once when the class is loaded; the result is not kept.
            Base64Decoder.decode(byteArrayOf(), 244)
        }

        fun newInstance(args: Bundle): WrongTipsDialogFragment = WrongTipsDialogFragment().apply { arguments = args }
    }
    private var disposable: CompositeDisposable? = null

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): LotteryRightTapBinding {
        return LotteryRightTapBinding.inflate(inflater, parent, false)
    }

    @SuppressLint("CheckResult")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hidden until the countdown's final tick.
        binding.rightPhraseButton.visibility = View.GONE
        if (disposable == null) {
            disposable = CompositeDisposable()
        }
        // interval(0, 1 s).take(4) emits 0 to 3 at seconds 0 to 3, and count = 3 − it gives 3, 2,
        // 1, 0. The last tick instead blanks the text and shows the button, about three seconds
        // after start.
        disposable?.add(
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    val count = (4 - it - 1).toString()
                    binding.countdownTextView.text = count
                    if (it == 3L) {
                        binding.countdownTextView.text = ""
                        binding.rightPhraseButton.visibility = View.VISIBLE
                    }
                })
        )
        Base64Decoder.decode(byteArrayOf(), 126).event(
            mapOf(Base64Decoder.decode(byteArrayOf(), 131) to Base64Decoder.decode(byteArrayOf(), 217))
        )
        // This fragment is passed as the listener. Only Ready triggers an extra event; other
        // statuses are ignored.
        AdDisplayHelper.loadAd(
            adId = Base64Decoder.decode(byteArrayOf(), 78),
            viewGroup = binding.adContainer,
            listener = this,
            callback = {
                when (it) {
                    AdStatus.Ready -> {
                        StringDecoder.decode(byteArrayOf(), 209).event(
                            mapOf(StringDecoder.decode(byteArrayOf(), 172) to Base64Decoder.decode(byteArrayOf(), 65))
                        )
                    }

                    else -> {}
                }
            }
        )
        binding.rightPhraseButton.setOnClickListener {
            StringDecoder.decode(byteArrayOf(), 144).event(
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 127) to Base64Decoder.decode(byteArrayOf(), 74)
                )
            )
            // Both buttons end the same way, handing -2 to setResultCode before dismissing.
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        binding.iknowButton.setOnClickListener {
            Base64Decoder.decode(byteArrayOf(), 182).event(
                mapOf(
                    StringDecoder.decode(byteArrayOf(), 134) to StringDecoder.decode(byteArrayOf(), 84)
                )
            )
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A disposed CompositeDisposable disposes anything added later, so it is dropped here and
        // recreated on the next onActivityCreated.
        disposable?.dispose()
        disposable = null
    }

    override fun onStart() {
        super.onStart()
        // Set on every start, this keeps the dialog window at the top of the screen.
        dialog?.window?.attributes?.gravity = Gravity.TOP
    }
}
