package app.game.module.phrase.ui

import android.view.View
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/** The toolbar's back button: leaves the game as the back key does. */
class PhraseToolbarListener(private val fragment: PhraseFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
