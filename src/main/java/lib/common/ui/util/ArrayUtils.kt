package lib.common.ui.util

import android.widget.ImageView

/** View helpers of the game screens. */
object ArrayUtils {
    @JvmStatic
    fun setImageResourceById(view: ImageView, resId: Int) {
        view.setImageResource(resId)
    }
}
