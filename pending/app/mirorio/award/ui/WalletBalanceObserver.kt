package app.mirorio.award.ui

import androidx.lifecycle.Observer
import app.ui.animation.tween.RewardState
import app.mirorio.databinding.FragmentMirorioBinding
import lib.util.NumberUtils

/**
 * Shows the balance from the state in the header toolbar; an unparsable balance shows as 0.
 */
class WalletBalanceObserver(
    private val owner: MirorioBalanceLambda,
) : Observer<RewardState> {

    override fun onChanged(t: RewardState) {
        if (!t.isBalanceLoaded) return
        val headerView = (owner.fragment.binding as FragmentMirorioBinding).header
        headerView.setWalletBalance(t.balance?.let { NumberUtils.toFloatOrNull(it) } ?: 0.0f)
    }
}
