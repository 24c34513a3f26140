package app.common.binding.clean

/** Cleans a configuration text before it is parsed: no byte-order mark, no surrounding blanks. */
object CleanBinding {
    fun transform(text: String): String = text.removePrefix("\uFEFF").trim()
}
