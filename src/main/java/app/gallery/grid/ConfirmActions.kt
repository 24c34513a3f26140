/*
 * Adapts two callbacks to RecycledConfirmDialog.Listener: onConfirm runs the onCancel lambda and
 * delete runs the onDelete lambda.
 */
package app.gallery.grid

import app.recycle.dialog.RecycledConfirmDialog

class ConfirmActions(private val onDelete: () -> Unit, private val onCancel: () -> Unit) : RecycledConfirmDialog.Listener {

    override fun onConfirm() {
        onCancel.invoke()
    }

    override fun delete() {
        onDelete.invoke()
    }
}
