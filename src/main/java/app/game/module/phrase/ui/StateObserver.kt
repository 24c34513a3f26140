package app.game.module.phrase.ui

import androidx.lifecycle.Observer
import com.mc.cpyr.lib_common.data.repository.GoldRepository
import com.mc.cpyr.lib_common.utils.FlyCoinAnimUtil
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * A gold award was paid (1: for a right answer, 2: claimed with the award button): coins fly from the right answer
 * or the award button to the gold in the toolbar,
 * which shows the balance when they land.
 */
class StateObserver(private val fragment: PhraseFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        val binding = fragment.binding
        val source = if (value == 1) fragment.findSelectedAnswerView() else binding.awardButton
        FlyCoinAnimUtil.start(binding.rootLayout, source ?: return, binding.goldLayout.goldIcon, 4) {
            GoldObserver(fragment).onChanged(GoldRepository.getInstance().getGold())
        }
    }
}
