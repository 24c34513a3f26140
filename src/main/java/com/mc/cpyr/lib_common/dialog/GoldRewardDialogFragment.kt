package com.mc.cpyr.lib_common.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.gift.dialog.BaseBindingDialogFragment
import com.mc.cpyr.lib_common.databinding.LibcommonDialogMoreGoldBinding

/** Shows the gold that a lottery draw pays; it closes by its close or confirm button. */
class GoldRewardDialogFragment : BaseBindingDialogFragment<LibcommonDialogMoreGoldBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibcommonDialogMoreGoldBinding {
        return LibcommonDialogMoreGoldBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.goldView.setGoldNum(requireArguments().getFloat(KEY_AMOUNT))
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
        binding.confirmButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        private const val KEY_AMOUNT = "amount"

        fun instance(amount: Float): GoldRewardDialogFragment = GoldRewardDialogFragment().apply {
            arguments = Bundle().apply { putFloat(KEY_AMOUNT, amount) }
        }
    }
}
