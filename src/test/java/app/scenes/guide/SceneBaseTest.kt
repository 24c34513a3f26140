package app.scenes.guide

import app.camera.scene.model.NetworkSpeedScene
import app.camera.scene.model.PhoneSpeedScenes
import app.camera.scene.model.SingleSpeedScenes
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SceneBaseTest {

    @After
    fun normalMode() {
        ScenesManager.getInstance().mode = ScenesManager.Mode.NORMAL
    }

    @Test
    fun recentScenesLeaveOutExcludedAndJustShownOnes() {
        val manager = ScenesManager.getInstance()
        val speed = NetworkSpeedScene().also(manager::register)
        val single = SingleSpeedScenes().also(manager::register)
        PhoneSpeedScenes().also(manager::register)

        // The normal mode leaves out scene 27 and the scene itself; the simple mode keeps 27.
        assertEquals(listOf(26), speed.recentIds.filter { it in setOf(4, 26, 27) })
        manager.mode = ScenesManager.Mode.SIMPLE
        assertEquals(listOf(26, 27), speed.recentIds.filter { it in setOf(4, 26, 27) })

        // A scene shown within the last five minutes is not offered again.
        single.resetState()
        assertEquals(listOf(27), speed.recentIds.filter { it in setOf(4, 26, 27) })
    }
}
