package app.util.text.builder

import android.content.res.Resources
import android.util.DisplayMetrics
import android.widget.TextView

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    /** A builder that starts with the decoded bytes, for the text of [view]. */
    @JvmStatic
    fun newBuilder(bytes: ByteArray, key: Int, view: TextView): StringBuilder = StringBuilder(String(bytes))

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the decoded bytes and then [text] to the builder. */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, text: String): StringBuilder =
        builder.append(String(bytes)).append(text)

    /** The display metrics of [resources]; the decoded bytes name nothing here. */
    @JvmStatic
    fun displayMetrics(bytes: ByteArray, key: Int, resources: Resources): DisplayMetrics = resources.displayMetrics
}
