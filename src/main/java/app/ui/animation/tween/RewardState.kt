package app.ui.animation.tween

import android.animation.Animator

/** What a running tween reports to its observers: its start, each formatted value, its end. */
sealed class RewardState {
    /** The tween's current value, formatted. */
    class AdConfig(val value: String?) : RewardState()

    class Started(override val animator: Animator) : RewardState()

    class Ended(override val animator: Animator) : RewardState()

    fun isProgress(): Boolean = this is AdConfig

    val progressText: String? get() = (this as? AdConfig)?.value

    fun isRewardGranted(): Boolean = isProgress()

    val text: String? get() = progressText

    fun isAvailable(): Boolean = isProgress()

    val goldAmount: String? get() = progressText

    fun isSuccess(): Boolean = isProgress()

    val data: String? get() = progressText

    val isBalanceLoaded: Boolean get() = isProgress()

    val balance: String? get() = progressText

    fun isLoading(): Boolean = this is Started

    fun isReward(): Boolean = isLoading()

    fun isComplete(): Boolean = this is Ended

    fun isDismiss(): Boolean = isComplete()

    /** The animator of a start or an end. */
    open val animator: Animator? get() = null
}
