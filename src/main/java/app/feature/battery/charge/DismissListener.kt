/*
 * Gives dialogs one shared click listener that takes no action when a button is pressed.
 */
package app.feature.battery.charge

import android.content.DialogInterface

/**
 * No-op [DialogInterface.OnClickListener].
 */
object DismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Intentionally empty.
    }
}
