package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.gift.dialog.BaseBindingDialogFragment
import app.lottery.common.gift.R
import com.mc.cpyr.lib_common.databinding.LibcommonFragmentLotteryRedPacketBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * The red packet that a lottery draw wins: opening it answers -1 (the caller then shows what it paid); its close
 * button counts down the given seconds before it can close the packet unopened (-2).
 */
class LotterySpinDialog : BaseBindingDialogFragment<LibcommonFragmentLotteryRedPacketBinding>() {

    private var countdown: Disposable? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonFragmentLotteryRedPacketBinding {
        return LibcommonFragmentLotteryRedPacketBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.openButton.setOnClickListener {
            setResultCode(-1)
            dismissAllowingStateLoss()
        }
        binding.showClose.setOnClickListener {
            setResultCode(-2)
            dismissAllowingStateLoss()
        }
        val seconds = requireArguments().getInt(KEY_SECONDS).toLong()
        countdown = Observable.interval(0L, 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .take(seconds)
            .subscribe { second ->
                binding.showClose.text = (seconds - second - 1).toString()
                if (second == seconds - 1) {
                    binding.showClose.isEnabled = true
                    binding.showClose.text = ""
                    binding.showClose.setBackgroundResource(R.drawable.libcommon_lottery_red_packet_close_icon)
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countdown?.dispose()
        countdown = null
    }

    companion object {
        private const val KEY_SECONDS = "seconds"

        fun instance(seconds: Int): LotterySpinDialog = LotterySpinDialog().apply {
            arguments = Bundle().apply { putInt(KEY_SECONDS, seconds) }
        }
    }
}
