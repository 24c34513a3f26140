package ad.config

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class NewsConfigTest {

    @Test
    fun numbersFromTheConfigAreClampedOrFallBack() {
        val config = Gson().fromJson(
            """{"v":"0","x":"abc","s":"7","t":"","e":"30","e1":"x","d1":"5"}""",
            NewsConfig::class.java,
        )

        assertEquals(1, config.vInt)        // below 1: at least 1
        assertEquals(50, config.xInt)       // not a number: the fallback
        assertEquals(7L, config.sLong)
        assertEquals(30L, config.tLong)     // empty: eText's time
        assertEquals(3, config.e1Number())  // not a number: 3
        assertEquals(5, config.d1Number())
        assertEquals(30L, config.eNumber())
    }
}
