/*
 * Checks that HomeViewModelFactory.create throws IllegalArgumentException for a model class it
 * does not make, here ScenesViewModel.
 */
package app.home.header

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import scenes.adloading.ScenesViewModel

@RunWith(RobolectricTestRunner::class)
class HomeViewModelFactoryTest {

    @Test
    fun theFactoryMakesNoOtherModel() {
        val error = runCatching { HomeViewModelFactory().create(ScenesViewModel::class.java) }.exceptionOrNull()
        // If nothing is thrown, error is null and the assert fails instead of crashing.
        assertEquals(IllegalArgumentException::class.java, error?.javaClass)
    }
}
