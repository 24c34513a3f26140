/*
 * Checks highlightKeywords. Keywords are taken in array order, and each one found gets an
 * AbsoluteSizeSpan of the given size. Work stops at the first keyword missing from the text, and a
 * size of 0 adds no spans.
 */
package app.net

import android.text.style.AbsoluteSizeSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpanUtilTest {

    @Test
    fun keywordsAreEnlargedUntilOneIsMissing() {
        val text = "clean 12 MB of junk".highlightKeywords(arrayOf("12", "junk", "absent", "clean"), 24)

        val spans = text.getSpans(0, text.length, AbsoluteSizeSpan::class.java)
        // "12" starts at 6 and "junk" at 15. "absent" is missing, so "clean" after it gets no
        // span, even though it is at 0.
        assertEquals(listOf(6, 15), spans.map { text.getSpanStart(it) }.sorted())
        assertEquals(24, spans[0].size)
    }

    @Test
    fun noSizeLeavesTheTextPlain() {
        val text = "clean 12 MB".highlightKeywords(arrayOf("12"), 0)

        assertEquals(0, text.getSpans(0, text.length, Any::class.java).size)
    }
}
