package app.core.text.builder

/** Decoders of the code's hidden strings: they decode nothing; they append the bytes as text and return the builder's text. */
fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()

fun buildWithTrailer(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
