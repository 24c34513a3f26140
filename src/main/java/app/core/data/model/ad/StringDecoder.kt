package app.core.data.model.ad

/** Decoder of the code's hidden strings: decodes nothing, it gives its text back as it is. */
object StringDecoder {

    @JvmStatic
    fun decode(text: String): String? = text
}
