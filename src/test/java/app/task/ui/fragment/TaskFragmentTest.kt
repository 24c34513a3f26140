/*
 * Checks that starting the network speed scene brings up a SceneActivity. That activity shows a
 * SceneAnimFragment whose child TaskFragment lists three NamedCallback steps and hides its title
 * line. The test starts the scene through the manager and replays the recorded intent into an
 * activity. The fragments inspected already exist when the later resume and idle fail. The
 * manager's scene map is restored afterwards because it is process-wide.
 */
package app.task.ui.fragment

import android.os.Looper
import android.view.View
import app.camera.scene.model.NetworkSpeedScene
import app.pair.NamedCallback
import app.scene.SceneActivity
import app.scenes.anim.SceneAnimFragment
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaskFragmentTest {

    @Suppress("UNCHECKED_CAST")
    private val scenes = ScenesManager.getInstance().getSceneMap() as MutableMap<Int, Any>
    /**
     * Copied when the test instance is created, so restore can put back the map as it was before
     * the registration.
     */
    private val before = HashMap(scenes)

    @After
    fun restore() {
        scenes.clear()
        scenes.putAll(before)
    }

    @Test
    fun theSceneAnimationPageListsTheScenesSteps() {
        val app = RuntimeEnvironment.getApplication()
        ScenesManager.getInstance().register(NetworkSpeedScene())
        // Robolectric records the started intent on the application's shadow instead of launching
        // it; the intent is read back when the activity is built.
        ScenesManager.getInstance().startScene(app, 4)
        // Only create and start run here, so the resume can be wrapped on its own.
        val controller = Robolectric.buildActivity(SceneActivity::class.java, shadowOf(app).nextStartedActivity).create().start()
        shadowOf(Looper.getMainLooper()).idle()
        // once shown, the animation page adds the task list, then stops at its hidden animation name (Lottie's
        // failure) or its header's hidden colour (Color.parseColor(""))
        try { controller.resume() } catch (e: RuntimeException) { }
        try { shadowOf(Looper.getMainLooper()).idle() } catch (e: IllegalStateException) { }

        // SceneAnimFragment sits in the activity's fragment manager, and TaskFragment in that
        // fragment's child manager.
        val page = controller.get().supportFragmentManager.fragments.filterIsInstance<SceneAnimFragment>().single()
        val tasks = page.childFragmentManager.fragments.filterIsInstance<TaskFragment>().single()
        val steps = (tasks.mBinding.rvTasks.adapter as MultiTypeAdapter).items
        // Items of other types in the adapter's list are not counted.
        assertEquals(3, steps.filterIsInstance<NamedCallback>().size)
        // the section's subtitle is empty, so its line is hidden
        assertEquals(View.GONE, tasks.mBinding.tvTitle.visibility)
    }
}
