package app.text.format.bytes

import android.view.View

/** Decoder of the code's hidden strings: decodes nothing. [applyTo] also sets the view's visibility. */
object ByteTextBuilder {
    @JvmStatic
    fun applyTo(bytes: ByteArray, key: Int, view: View, visibility: Int): String {
        view.visibility = visibility
        return String(bytes)
    }
}
