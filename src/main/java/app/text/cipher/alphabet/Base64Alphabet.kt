package app.text.cipher.alphabet

/**
 * The standard Base64 alphabet as a decode table for [app.text.cipher.Base64Decoder]: the 6-bit value of each
 * alphabet byte, -2 for the padding '=', -1 for white space (skipped) and -3 for any other byte.
 */
object Base64Alphabet {

    val decodeTable: IntArray = IntArray(256) { -3 }.also { table ->
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".forEachIndexed { value, c ->
            table[c.code] = value
        }
        table['='.code] = -2
        " \t\r\n".forEach { table[it.code] = -1 }
    }
}
