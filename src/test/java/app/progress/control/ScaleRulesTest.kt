/*
 * Checks the lookups ScaleRules makes from a progress value: the index of the unit range for a
 * band, the last index near the top, and the code for several bands.
 */
package app.progress.control

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ScaleRulesTest {
    private val rules: DecimalConverter = ScaleRules()

    @Test
    fun progressPicksTheUnitRangeAndGroupCountOfItsBand() {
        // At the band edges, 40 still maps to index 0 and 80 to index 4, while 45 and 80.5 move to
        // the next index.
        assertEquals(listOf(0, 0, 1, 4, 4, 5), listOf(0f, 40f, 45f, 79f, 80f, 80.5f).map { rules.indexOf(it) })
        assertEquals(rules.getUnits().size - 1, rules.indexOf(99f))
        assertEquals(2, rules.codeOf(75f))
        assertEquals(1, rules.codeOf(95f))
        assertTrue(rules.codeOf(10f) in 7..15)
    }
}
