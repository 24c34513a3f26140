/*
 * Shows the user's gold in the wallet view whenever a reward state succeeds.
 */
package app.lottery.callback

import androidx.lifecycle.Observer
import app.ui.animation.tween.RewardState

class WalletGoldObserver<T>(val owner: WalletOwner) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as RewardState
        if (state.isSuccess()) {
            // Null or unparsable data shows 0 instead of throwing.
            val goldValue = state.data?.toFloatOrNull() ?: 0f
            owner.fragment.getBinding().walletView.setUserGold(goldValue)
        }
    }
}
