/*
 * Casts each value to RewardState and, only when it is available, writes its goldAmount into the
 * owner's gold text.
 */
package app.cash.overlay

import androidx.lifecycle.Observer
import app.ui.animation.tween.RewardState

class GoldObserver<T>(val owner: GoldObserveLambda) : Observer<T> {
    override fun onChanged(value: T) {
        val state = value as RewardState
        if (state.isAvailable()) {
            owner.goldView.getMyselfGold().text = "${state.goldAmount}"
        }
    }

}
