package app.ui.animation.tween

import android.animation.Animator

/**
 * A state that a tween publishes: it has started, it is at a value (formatted), or it has ended. The observers of
 * the reward, gold, wallet and lottery views read it under their own names: a start is a reward or a load, a value
 * is progress, gold or a balance, an end is a dismissal or a completion.
 */
sealed class RewardState {
    class Started(val animator: Animator) : RewardState()

    /** The tween's current value, formatted. */
    class AdConfig(val value: String) : RewardState()

    class Ended(val animator: Animator) : RewardState()

    fun isProgress(): Boolean = this is AdConfig
    fun isRewardGranted(): Boolean = isProgress()
    fun isAvailable(): Boolean = isProgress()
    fun isSuccess(): Boolean = isProgress()
    val isBalanceLoaded: Boolean get() = isProgress()

    fun isReward(): Boolean = this is Started
    fun isLoading(): Boolean = isReward()

    fun isDismiss(): Boolean = this is Ended
    fun isComplete(): Boolean = isDismiss()

    /** The formatted value of a progress state, null for a start or an end. */
    val progressText: String? get() = (this as? AdConfig)?.value
    val text: String? get() = progressText
    val goldAmount: String? get() = progressText
    val data: String? get() = progressText
    val balance: String? get() = progressText

    /** What a reward or a dismissal hands on: a start or an end carries no value (null). */
    val reward: String? get() = progressText
}
