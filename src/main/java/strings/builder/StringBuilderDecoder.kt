package strings.builder

/** Decoder of the code's hidden strings: decodes nothing, it gives the bytes back as text. */
object StringBuilderDecoder {

    /** Event parameters: the decoded key with [value]. */
    @JvmStatic
    fun buildParams(bytes: ByteArray, key: Int, value: String): HashMap<String, String> =
        hashMapOf(String(bytes) to value)

    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    /** Appends the decoded bytes and then [text] to the builder. */
    @JvmStatic
    fun appendText(bytes: ByteArray, key: Int, builder: StringBuilder, text: String) {
        builder.append(String(bytes)).append(text)
    }

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun completeText(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

    /** Appends the decoded bytes to the builder and gives the builder's text. */
    @JvmStatic
    fun finishText(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
}
