/*
 * Formats each new gold balance through ProgressController and writes the result into the wallet
 * text in the phrase screen's toolbar.
 */
package app.game.module.phrase.ui

import androidx.lifecycle.Observer
import app.progress.control.ProgressController
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Shows the user's gold in the toolbar. */
class GoldObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.binding.goldLayout.userBalanceText.text = ProgressController.instance.formatValue(value)
    }
}
