package app.home.header

import app.camera.scene.model.PhoneSpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import scenes.adloading.ScenesViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeViewModelFactoryTest {

    @Test
    fun theHomeModelRegistersItsScenesUntilTheHiddenColourStopsIt() {
        val manager = ScenesManager.getInstance()
        val before = manager.getSceneMap().toMap()
        val error = runCatching { HomeViewModelFactory().create(ScenesBootstrap::class.java) }.exceptionOrNull()

        // The first scene is registered; the second (CoolingFunctionCard) reads a hidden colour: Color.parseColor("").
        assertTrue(manager.findScene(27) is PhoneSpeedScenes)
        assertNotSame(before[27], manager.findScene(27))
        assertTrue(error!!.stackTrace.any { it.methodName == "parseColor" })
        assertEquals(before.keys + 27, manager.getSceneMap().keys)
        (manager.getSceneMap() as MutableMap).apply { clear(); putAll(before) }
    }

    @Test
    fun theFactoryMakesNoOtherModel() {
        val error = runCatching { HomeViewModelFactory().create(ScenesViewModel::class.java) }.exceptionOrNull()
        assertEquals(IllegalArgumentException::class.java, error?.javaClass)
    }
}
