/*
 * Registers a NetworkSpeedScene with the shared ScenesManager and checks that starting its type
 * opens SceneActivity and stamps the scene's config. It also checks that the activity's view model
 * holds that scene while a SceneAnimFragment sits in the scene container. The second test shows
 * that an unregistered type starts nothing.
 */
package app.scene

import android.os.Looper
import app.camera.scene.model.NetworkSpeedScene
import com.app.main.databinding.ScenesActivityScenesContainerBinding
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.scenes.anim.SceneAnimFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SceneActivityTest {

    @Test
    fun startingARegisteredSceneOpensItsScreenWithTheAnimationPage() {
        val app = RuntimeEnvironment.getApplication()
        val scene = NetworkSpeedScene()
        // The manager is a shared instance, so this registration stays in place after the test.
        ScenesManager.getInstance().register(scene)

        assertEquals(true, ScenesManager.getInstance().startScene(app, 4))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SceneActivity::class.java.name, intent.component?.className)
        // A positive timestamp shows that starting the scene recorded the time on its config.
        assertNotNull(scene.config.timestamp.takeIf { it > 0 })

        // Started, not resumed: the animation page's own view reads a hidden colour ("") once shown.
        val activity = Robolectric.buildActivity(SceneActivity::class.java, intent).create().start().get()
        shadowOf(Looper.getMainLooper()).idle()

        // requireScene returns the very instance that was registered.
        assertSame(scene, activity.viewModel.requireScene())
        val container = activity.binding as ScenesActivityScenesContainerBinding
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SceneAnimFragment>().single()
        // The page was added into the container view, so its id matches the container's id.
        assertEquals(container.oSceneContainer.id, page.id)
    }

    @Test
    fun anUnknownSceneTypeStartsNothing() {
        val app = RuntimeEnvironment.getApplication()
        assertFalse(ScenesManager.getInstance().startScene(app, 999))
        // No started activity is queued, so the false result came without any launch.
        assertEquals(null, shadowOf(app).nextStartedActivity)
    }
}
