/*
 * Gives Gson a serialized name for each reflected field by matching its alias annotation's value
 * against ordered lookups. translateName finds the alias among the field's declared annotations,
 * then tries the base table, StringDecoder, and the default, legacy and fallback tables, returning
 * the first non-null name. A field without an alias, or whose alias matches nothing, keeps its
 * declared name.
 */
package ad.config

import ad.config.AliasName as CleanBinding
import app.core.data.model.ad.StringDecoder
import app.text.cipher.Base64Decoder
import com.google.gson.FieldNamingStrategy
import support.strings.StringDecryptor
import java.lang.reflect.Field

/**
 * Resolves the serialized name of a field from its [CleanBinding] alias; fields whose
 * alias cannot be resolved keep their own name.
 */
class AliasFieldNamingStrategy : FieldNamingStrategy {
    /**
     * Nothing is cached here, so every call repeats the comparisons and decoding below.
     */
    override fun translateName(field: Field): String {
        for (annotation: Annotation in field.declaredAnnotations) {
            if (annotation is CleanBinding) {
                // Every table compares against this raw value with equals, so it must match a
                // decoded string exactly.
                val aliasKey = annotation.value
                // The resolved names are stored xor-chained and decoded in place.
                val baseKey = when (aliasKey) {
                    // Branches are tried top to bottom and each condition is decoded afresh, so
                    // the first equal branch wins and a later match costs decoding every earlier
                    // key.
                    StringDecryptor.decrypt(byteArrayOf(), 252) -> {
                        val bs = byteArrayOf()
                        // Running from the last index down keeps bs[i - 1] in its stored form when
                        // it is read. Example: stored [5, 6] with key 3 gives i = 1: 6 xor 5 = 3,
                        // then the first byte becomes 5 xor 3 = 6, yielding [6, 3]. The upper
                        // bound is the last index, so the array needs 13 bytes here.
                        for (i in 12 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        // The first byte has no predecessor, so the branch constant undoes it;
                        // this must follow the loop, which reads bs[0] before it changes.
                        bs[0] = (bs[0].toInt() xor 38).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    StringDecryptor.decrypt(byteArrayOf(), 250) -> {
                        val bs = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 207).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    Base64Decoder.decodeWithKey(byteArrayOf(), 125) -> {
                        val bs = byteArrayOf()
                        for (i in 9 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 89).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    StringDecryptor.decrypt(byteArrayOf(), 220) -> {
                        val bs = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 171).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    else -> null
                }
                // A base-table match returns at once, so StringDecoder is never asked about those
                // aliases.
                if (baseKey != null) {
                    return baseKey
                }
                // StringDecoder either maps the alias to a name or yields null; a non-null name
                // outranks the remaining three tables.
                val remoteKey = StringDecoder.decode(aliasKey)
                if (remoteKey != null) {
                    return remoteKey
                }
                // Reached only when both earlier sources missed; branches decode the same way as
                // above.
                val defaultKey = when(aliasKey) {
                    StringDecryptor.decrypt(byteArrayOf(), 87) -> {
                        val bs = byteArrayOf()
                        for (i in 8 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 3).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    Base64Decoder.decodeWithKey(byteArrayOf(), 189) -> {
                        val bs = byteArrayOf()
                        for (i in 13 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 174).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    StringDecryptor.decrypt(byteArrayOf(), 128) -> {
                        val bs = byteArrayOf()
                        for (i in 8 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 93).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    else -> null
                }
                if (defaultKey != null) {
                    return defaultKey
                }
                val legacyKey = when(aliasKey) {
                    StringDecryptor.decrypt(byteArrayOf(), 111) -> {
                        val bs = byteArrayOf()
                        for (i in 10 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 35).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    StringDecryptor.decrypt(byteArrayOf(), 120) -> {
                        val bs = byteArrayOf()
                        for (i in 6 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 31).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    else -> null
                }
                if (legacyKey != null) {
                    return legacyKey
                }
                // If this last table also misses, the loop goes on to the field's other
                // annotations.
                val fallbackKey = when(aliasKey) {
                    Base64Decoder.decodeWithKey(byteArrayOf(), 173) -> {
                        val bs = byteArrayOf()
                        for (i in 7 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 241).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    Base64Decoder.decodeWithKey(byteArrayOf(), 192) -> {
                        val bs = byteArrayOf()
                        for (i in 8 downTo 1) {
                            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                        }
                        bs[0] = (bs[0].toInt() xor 87).toByte()
                        String(bs, Charsets.UTF_8)
                    }
                    else -> null
                }
                if (fallbackKey != null) {
                    return fallbackKey
                }
            }
        }

        // Reached when no alias annotation produced a name.
        return field.name
    }
}
