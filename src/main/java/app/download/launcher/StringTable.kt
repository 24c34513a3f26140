/*
 * Decodes each byte array once, when the object is first used, and keeps the results in read-only
 * text properties. text0 comes from XorStrings.decodeInPlace, text1 to text12 come from
 * ByteTextBuilder, and text13 comes from StringDecoder. flowPathKey returns text0.
 */
package app.download.launcher

import app.core.base.text.encoded.XorStrings
import app.text.builder.bytes.ByteTextBuilder
import codec.strings.StringDecoder

object StringTable {
    val text0: String

    val text1: String

    val text2: String

    val text3: String

    val text4: String

    val text5: String

    val text6: String

    val text7: String

    val text8: String

    val text9: String

    val text10: String

    val text11: String

    val text12: String

    val text13: String

    /** The key under which a routed flow page gets its flow path: the table's first entry. */
    val flowPathKey: String
        get() = text0

    init {
        val bytes0 = byteArrayOf()
        // decodeInPlace rewrites bytes0 itself, so the String must be built from the same array
        // only after this call.
        XorStrings.decodeInPlace(bytes0, 15)
        val charset = Charsets.UTF_8
        text0 = String(bytes0, charset)
        val bytes1 = byteArrayOf()
        // Each call passes one array twice, along with an entry number and the charset. The number
        // differs per entry and must stay paired with its array.
        text1 = ByteTextBuilder.decodeToString(bytes1, 85, bytes1, charset)
        val bytes2 = byteArrayOf()
        text2 = ByteTextBuilder.decodeToString(bytes2, 85, bytes2, charset)
        val bytes3 = byteArrayOf()
        text3 = ByteTextBuilder.decodeToString(bytes3, 218, bytes3, charset)
        val bytes4 = byteArrayOf()
        text4 = ByteTextBuilder.decodeToString(bytes4, 209, bytes4, charset)
        // Decoded but not kept.
        val bytes5 = byteArrayOf()
        XorStrings.decodeInPlace(bytes5, 128)
        String(bytes5, charset)
        val bytes6 = byteArrayOf()
        // Because one decoded entry is not stored, property indices run one behind byte-array
        // indices from here on: bytes6 fills text5 and bytes13 fills text12.
        text5 = ByteTextBuilder.decodeToString(bytes6, 94, bytes6, charset)
        val bytes7 = byteArrayOf()
        text6 = ByteTextBuilder.decodeToString(bytes7, 121, bytes7, charset)
        val bytes8 = byteArrayOf()
        text7 = ByteTextBuilder.decodeToString(bytes8, 169, bytes8, charset)
        val bytes9 = byteArrayOf()
        text8 = ByteTextBuilder.decodeToString(bytes9, 114, bytes9, charset)
        val bytes10 = byteArrayOf()
        text9 = ByteTextBuilder.decodeToString(bytes10, 136, bytes10, charset)
        val bytes11 = byteArrayOf()
        text10 = ByteTextBuilder.decodeToString(bytes11, 93, bytes11, charset)
        val bytes12 = byteArrayOf()
        text11 = ByteTextBuilder.decodeToString(bytes12, 166, bytes12, charset)
        val bytes13 = byteArrayOf()
        text12 = ByteTextBuilder.decodeToString(bytes13, 128, bytes13, charset)
        text13 = StringDecoder.decode(byteArrayOf(), 247)
    }

}
