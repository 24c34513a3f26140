/*
 * Tests FragmentHost, a singleton that forwards createFragment and whenReady to the
 * FragmentProvider held in its value. With no provider, it returns null, answers false and logs
 * through LogDispatcher's sink. With a provider set, it passes that provider's answers through.
 * The test also checks that InstallClickListener.error hands its throwable to the sink, and it
 * resets both shared singletons at the end.
 */
package app.ui.host

import androidx.fragment.app.Fragment
import app.logging.core.LogDispatcher
import app.logging.core.LogSink
import app.media.Consumer
import app.ui.host.fragment.FragmentHost
import app.ui.host.fragment.InstallClickListener
import app.ui.host.fragment.FragmentProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FragmentHostTest {

    @Test
    fun refusesWithoutAProviderThenHandsOnToTheOneSet() {
        val levels = mutableListOf<Int>()
        val errors = mutableListOf<Throwable?>()
        // This recording sink replaces the process-wide one, so every log call below is captured
        // as a level and error pair.
        LogDispatcher.instance.value = object : LogSink {
            override fun log(level: Int, tag: String, message: String, error: Throwable?) { levels += level; errors += error }
        }
        val host = FragmentHost.getInstance()
        host.value = null
        val answers = mutableListOf<Boolean>()
        host.whenReady(Consumer { answers += it })
        assertNull(host.createFragment(0, "tab"))
        assertEquals(listOf(false), answers)
        // each call logs its info, then the missing provider as an error
        assertEquals(listOf(4, 6, 4, 6), levels)
        // a failure handed to the logger reaches the sink with it
        val failure = IllegalStateException()
        InstallClickListener.error("tab", "failed", failure)
        assertSame(failure, errors.last())

        val page = Fragment()
        host.value = object : FragmentProvider {
            // Only position 2 yields a page, so a non-null result must come from this provider.
            override fun createFragment(position: Int, tag: String): Fragment? = if (position == 2) page else null
            override fun whenReady(callback: Consumer<Boolean>) = callback.accept(true)
        }
        host.whenReady(Consumer { answers += it })
        assertSame(page, host.createFragment(2, "tab"))
        assertEquals(listOf(false, true), answers)
        // Both singletons are cleared so later tests start with no provider and no sink.
        host.value = null
        LogDispatcher.instance.value = null
    }
}
