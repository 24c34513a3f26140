package com.text.builder.util

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/** Builds texts with hidden parts: the decoders give their bytes as text; [setColorSpan] colours a range. */
object TextHelper {
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): StringBuilder =
        builder.append(String(bytes)).append(value)

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(String(bytes)).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: Spannable, start: Int, end: Int, flags: Int) {
        text.setSpan(ForegroundColorSpan(color), start, end, flags)
    }
}
