/*
 * Finishes the given preview activity whenever the view this listener is attached to is clicked.
 */
package app.gallery.grid

import android.view.View
import app.gallery.preview.PreviewActivity

class CloseClickListener2(
    private val activity: PreviewActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        activity.finish()
    }
}
