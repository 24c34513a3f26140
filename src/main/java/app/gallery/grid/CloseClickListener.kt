/*
 * Finishes the host activity whenever the attached view is clicked.
 */
package app.gallery.grid

import android.view.View
import app.ui.GalleryHost

class CloseClickListener(private val activity: GalleryHost) : View.OnClickListener {

    override fun onClick(view: View) = activity.finish()

}
