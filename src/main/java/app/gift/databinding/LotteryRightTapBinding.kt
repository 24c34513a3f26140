/*
 * Gives typed access to the wrong-answer tip's views, looking each one up by id once during
 * construction instead of through a mapped slot array. It keeps no dirty state: hasPendingBindings
 * is always false and executeBindings does nothing.
 */
package app.gift.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import net.sandroidtmr.tuvctsalgebra.ktt.R

/**
 * Binding of lottery_right_tap (the phrase game's wrong-answer tips): the countdown, the button that shows after it,
 * the "I know" button and the ad container.
 */
class LotteryRightTapBinding(bindingComponent: DataBindingComponent?, root: View) : ViewDataBinding(bindingComponent, root, 0) {
    @JvmField val countdownTextView: TextView = root.findViewById(R.id.countdown_text_view)
    @JvmField val rightPhraseButton: TextView = root.findViewById(R.id.right_phrase_button)
    @JvmField val iknowButton: TextView = root.findViewById(R.id.iknow_button)
    @JvmField val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun invalidateAll() = requestRebind()

    override fun hasPendingBindings(): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun executeBindings() = Unit

    companion object {
        /**
         * Inflates without attaching, so the parent's layout params still apply, then adds the
         * view only when attachToRoot is set and root is not null; with a null root, nothing is
         * attached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): LotteryRightTapBinding =
            LotteryRightTapBinding(null, inflater.inflate(R.layout.lottery_right_tap, root, false).also { if (attachToRoot) root?.addView(it) })
    }
}
