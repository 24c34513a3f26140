package app.mirorio.award.ui

import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * Reveals the scratch card and starts a new round; the result value is ignored.
 */
class FragmentResetLambda(
    private val fragment: MirorioFragment,
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        MirorioFragment.revealScratchCard(fragment)
        fragment.scratchAgain()
    }
}
