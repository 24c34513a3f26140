package app.game.module.phrase.ui

import androidx.lifecycle.Observer
import app.data.model2.LayoutSpec
import app.game.phrase.adapter.PhraseAdapter
import app.game.phrase.adapter.PhraseAnswerAdapter
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** Shows a new level: the idiom grid and the answer options, whose clicks go to the screen's answer listener. */
class LevelObserver(private val fragment: PhraseFragment) : Observer<LayoutSpec> {
    override fun onChanged(value: LayoutSpec) {
        val binding = fragment.binding
        fragment.phraseListHolder = PhraseAdapter(value.items.toMutableList()).also { binding.phraseList.adapter = it }
        fragment.phraseAdapter = PhraseAnswerAdapter(value.entries.toMutableList()).also {
            it.listener = fragment.ItemClickListener()
            binding.optionList.adapter = it
        }
    }
}
