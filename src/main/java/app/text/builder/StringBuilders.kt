package app.text.builder

/** Finishing forms of the code's text builders */
object StringBuilders {
    /** Appends the value and the closing character and gives the text */
    @JvmStatic
    fun finishWith(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()
}
