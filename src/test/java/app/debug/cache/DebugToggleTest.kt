/*
 * Checks DebugToggle's flag with an external cache dir: it reads false at first, then true after
 * setDebugFlag(true), once firstCheck is set again. With no external cache dir, it stays false
 * unless overrideEnabled is set. Each test swaps in a context provider whose external cache dir it
 * controls.
 */
package app.debug.cache

import android.content.Context
import android.content.ContextWrapper
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.concurrent.Callable

@RunWith(RobolectricTestRunner::class)
class DebugToggleTest {

    /**
     * Resetting firstCheck and the override clears any state an earlier test left behind.
     */
    private fun useCacheDir(dir: File?) {
        val app = RuntimeEnvironment.getApplication()
        DebugToggle.contextProvider = Callable<Context> {
            object : ContextWrapper(app) {
                override fun getExternalCacheDir(): File? = dir
            }
        }
        DebugToggle.firstCheck.set(true)
        DebugToggle.overrideEnabled = false
    }

    @After
    fun reset() {
        DebugToggle.contextProvider = DebugToggle.ContextProvider()
        DebugToggle.firstCheck.set(true)
    }

    @Test
    fun flagIsReadFromTheMarkerAndReReadAfterSetDebugFlag() {
        // The nanoTime suffix makes the directory new on each run.
        val dir = File(RuntimeEnvironment.getApplication().cacheDir, "ext-${System.nanoTime()}")
        useCacheDir(dir)
        assertFalse(DebugToggle.isDebugEnabled())

        DebugToggle.setDebugFlag(true)
        val deadline = System.currentTimeMillis() + 5000
        while (!DebugToggle.firstCheck.get() && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertTrue(DebugToggle.isDebugEnabled())
    }

    @Test
    fun withoutExternalStorageTheFlagIsOffUnlessOverridden() {
        useCacheDir(null)
        DebugToggle.setDebugFlag(true)
        assertFalse(DebugToggle.isDebugEnabled())

        DebugToggle.overrideEnabled = true
        assertTrue(DebugToggle.isDebugEnabled())
        DebugToggle.overrideEnabled = false
    }
}
