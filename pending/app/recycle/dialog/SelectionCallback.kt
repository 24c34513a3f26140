/*
 * Reports the clicked entry's value through EventReporter, dismisses the holder's dialog, and
 * forwards the click only for entries with a non-empty label.
 */
package app.recycle.dialog

import android.view.View
import app.gallery.model.GalleryEntry
import app.cleanup.report.EventReporter
import app.ui.base.OnItemClickListener
import app.common.text.format.StringBuilderDecoder

class SelectionCallback(val holder: FingerHelperInitializer) :
    OnItemClickListener<GalleryEntry> {

    override fun onItemClick(view: View, i: Int, data: GalleryEntry) {
        val builder = StringBuilder()
        EventReporter.reportFailure(
            StringBuilderDecoder.buildWithPrefix(
                byteArrayOf(),
                38,
                builder,
                data.value
            )
        )
        holder.dialog.dismiss()
        if (data.label.isNotEmpty()) {
            val access = holder.dialog.mode
            // Nothing is forwarded when the dialog's mode is null, but the dialog has already been
            // dismissed either way.
            access?.onItemClick(view, i, data)
        }
    }
}
