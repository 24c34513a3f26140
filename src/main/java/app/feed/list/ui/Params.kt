/*
 * Turns a CharSequence into a one-entry map under a decoded key, while null and every other type
 * give an empty map.
 */
package app.feed.list.ui

import app.text.cipher.StringDecoder
import kotlin.collections.mapOf

fun toMap(input: Any?): Map<String, String> =
    when (input) {
        null -> emptyMap()
        is CharSequence -> mapOf(StringDecoder.decode(ByteArray(0), 217) to input.toString())
        else -> emptyMap()
    }
