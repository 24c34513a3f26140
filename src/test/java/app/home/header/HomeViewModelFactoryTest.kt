package app.home.header

import app.camera.scene.model.PhoneSpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.adloading.ScenesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelFactoryTest {

    @Test
    fun theHomeModelRegistersItsScenesUntilTheHiddenColourStopsIt() {
        val manager = ScenesManager.getInstance()
        val before = manager.getSceneMap().keys.toSet()
        val error = runCatching { HomeViewModelFactory().create(ScenesBootstrap::class.java) }.exceptionOrNull()

        // The first scene is registered; the second (CoolingFunctionCard) reads a hidden colour: Color.parseColor("").
        assertTrue(manager.findScene(27) is PhoneSpeedScenes)
        assertTrue(error!!.stackTrace.any { it.methodName == "parseColor" })
        assertEquals(setOf(27), manager.getSceneMap().keys - before)
        (manager.getSceneMap() as MutableMap).keys.retainAll(before)
    }

    @Test
    fun theFactoryMakesNoOtherModel() {
        val error = runCatching { HomeViewModelFactory().create(ScenesViewModel::class.java) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, error?.javaClass)
    }
}
