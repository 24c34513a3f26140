/*
 * Checks that DefaultApiViewModel.launch runs each block once the main looper is drained. A block
 * that throws completes its job without cancelling it and does not stop a later launch, so one
 * failed request leaves the view model's scope usable.
 */
package app.api.base

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApiViewModelTest {

    @Test
    fun launchRunsTheBlockAndAFailureDoesNotEndTheScope() {
        val model = DefaultApiViewModel()
        val ran = mutableListOf<String>()
        val failed = model.launch { ran += "first"; error("server down") }
        val next = model.launch { ran += "second" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("first", "second"), ran)
        assertTrue(failed.isCompleted && !failed.isCancelled && next.isCompleted)
    }
}
