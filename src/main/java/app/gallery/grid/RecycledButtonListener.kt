package app.gallery.grid

import android.view.View
import app.core.text.cipher.impl.StringDecoder
import app.gallery.recycled.RecycledActivity
import app.recycle.dialog.RecycledConfirmDialog

/** The recycle bin's delete button: asks to delete the checked items of the open tab for good ([DeleteAction]). */
class RecycledButtonListener(private val activity: RecycledActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = ArrayList(RecycledActivity.getCurrentItems(activity))
        if (items.isEmpty()) return
        val dialog = RecycledConfirmDialog()
        dialog.setItems(items, StringDecoder.decodeWithKey(byteArrayOf(), 210))
        dialog.setListener(DeleteAction(items))
        dialog.show(activity.supportFragmentManager, RecycledConfirmDialog::class.java.simpleName)
    }
}
