/*
 * Handles a dialog result for the scratch screen. For -1 it opens the award dialog for the stored
 * amount through the fragment's dialog manager and passes this instance to DismissLambda.
 * Otherwise it starts a new round.
 */
package app.mirorio.award.ui

import app.common.dialog.AwardDialog
import app.mirorio.databinding.FragmentMirorioBinding
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

/**
 * A result of -1 shows the award dialog; any other result continues scratching.
 */
class AwardDialogResultLambda(
    private val fragment: MirorioFragment,
    private val farnterAmount: Float,
) : (Int) -> Unit {

    override fun invoke(result: Int) {
        if (result == -1) {
            val dialogManager = fragment.dialogManager
            dialogManager.showDialog(
                AwardDialog.create(farnterAmount),
                fragment.parentFragmentManager,
                o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 73),
                DismissLambda(this),
            )
        } else {
            // The auto-click runs before scratchAgain, so it acts on the button before the round
            // resets.
            if (fragment.autoClickEnabled) {
                (fragment.binding as FragmentMirorioBinding).animLayout.button.performClick()
            }
            fragment.scratchAgain()
        }
    }
}
