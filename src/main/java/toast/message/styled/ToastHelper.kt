package toast.message.styled

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Toast
import es.dmoral.toasty.Toasty

/** Toasty's styled toast under the name the vest award dialog uses. */
object ToastHelper {
    fun makeText(
        context: Context, message: CharSequence, icon: Drawable?, tintColor: Int, textColor: Int,
        duration: Int, withIcon: Boolean, shouldTint: Boolean
    ): Toast = Toasty.custom(context, message, icon, tintColor, textColor, duration, withIcon, shouldTint)
}
