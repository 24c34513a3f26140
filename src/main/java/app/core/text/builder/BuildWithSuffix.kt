package app.core.text.builder

/** Hidden-string form: appends the bytes' text to [builder] and gives the whole text. */
fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(String(bytes)).toString()
