package com.codec.build.impl

/**
 * Decoder of the code's hidden strings in builder forms: decodes nothing. The forms with bytes append the bytes as
 * text to the builder (then the value, where one is given); the others append the value and the end character.
 */
object StringOutlines {
    @JvmStatic
    fun builderOf(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun appendIntToString(builder: StringBuilder, value: Int, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendToString(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendTextAndInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun appendEntry(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun appendEntryToString(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?): String =
        builder.append(String(bytes)).append(value).toString()

    @JvmStatic
    fun appendTextAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    @JvmStatic
    fun appendSuffixAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()
}
