/*
 * Checks StringCache.resolve: a key that contains a stored key takes that key's value, a key that
 * contains none resolves to an empty string, and a stored empty value is returned as it is.
 */
package app.strings

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StringCacheTest {

    /**
     * Wraps the callback API and relies on resolve calling back before it returns; otherwise found
     * stays null and !! throws.
     */
    private fun StringCache.lookUp(key: String): String {
        var found: String? = null
        resolve(key) { found = it }
        return found!!
    }

    @Test
    fun aKeyTakesTheValueOfTheStoredKeyItContainsAndAnEmptyOneEndsTheSearch() {
        val cache = StringCache()
        cache.addOverride("home", "Home page")
        // title.home.top contains home, so it takes the value Home page.
        assertEquals("Home page", cache.lookUp("title.home.top"))
        assertEquals("", cache.lookUp("settings"))

        cache.addOverride("home", "")
        assertEquals("", cache.lookUp("title.home.top"))
    }
}
