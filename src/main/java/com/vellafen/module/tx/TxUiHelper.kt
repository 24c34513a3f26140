package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.common.util.SizeFormatter

/** The junk selection page's grading and size texts. */
object TxUiHelper {
    /** How much junk there is: little (below 1000 KB), some (below 50 MB), or much. */
    enum class GRADE { Perfect, Health, Warn }

    @JvmStatic
    fun getJunkLevel(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 50 * 1024 * 1024L -> GRADE.Health
        else -> GRADE.Warn
    }

    /** The size cleaned, then the junk left: "cleaned/left". */
    @JvmStatic
    fun formatCleanSize(cleaned: Long, left: Long): CharSequence = SizeFormatter.format(cleaned) + "/" + SizeFormatter.format(left)

    /** Appends the junk's total size to the header's summary. */
    @JvmStatic
    fun appendSizeSummary(builder: SpannableStringBuilder, total: Long): SpannableStringBuilder =
        builder.append(SizeFormatter.format(total))
}
