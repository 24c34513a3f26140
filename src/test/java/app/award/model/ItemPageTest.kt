/*
 * Checks that Gson maps ItemPage's short JSON keys onto its fields: aos becomes startIndex, and
 * each data entry becomes an ItemDescriptor built from t, n, a and v.
 */
package app.award.model

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ItemPageTest {
    @Test
    fun pageIsReadFromTheServersShortKeys() {
        val page = Gson().fromJson("""{"aos":3,"acs":1,"data":[{"t":2,"n":"gold","a":5,"v":100}]}""", ItemPage::class.java)

        assertEquals(3, page.startIndex)
        assertEquals(ItemDescriptor(2, "gold", 5, 100), page.items!!.single())
    }
}
