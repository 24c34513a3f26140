package app.text.view

import android.view.View

/** Sets a view's opacity; the decoded bytes name nothing here (a hidden-string call form). */
object ViewAlphaHelper {
    @JvmStatic
    fun applyAlpha(bytes: ByteArray, key: Int, view: View, alpha: Float) {
        view.alpha = alpha
    }
}
