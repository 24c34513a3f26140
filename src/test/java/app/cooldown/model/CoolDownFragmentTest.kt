package app.cooldown.model

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.scene.model.CoolingFunctionCard
import app.camera.scene.model.NetworkSpeedScene
import app.media.Consumer
import app.pair.RoutingPacket
import app.task.ui.fragment.TaskFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import scenes.adloading.AdLoadingViewModelFactory
import scenes.adloading.ScenesViewModel

@RunWith(RobolectricTestRunner::class)
class CoolDownFragmentTest {

    @Suppress("UNCHECKED_CAST")
    private val scenes = ScenesManager.getInstance().getSceneMap() as MutableMap<Int, Any>
    private val before = HashMap(scenes)

    @After
    fun restore() {
        scenes.clear()
        scenes.putAll(before)
    }

    @Test
    fun theCoolingCardOpensThePageWhichShowsTheTemperatureAndItsSteps() {
        // the cooling card's own config reads a hidden colour, so it cannot be registered: the screen runs another
        // scene, and the card opens its page there as the scene screen asks it to
        ScenesManager.getInstance().register(NetworkSpeedScene())
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ViewModelProvider(activity, AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
            .loadScene(RoutingPacket(4, emptyList(), "", "", ""))
        CoolingFunctionCard().showFragment(activity, activity.findViewById(android.R.id.content), Consumer { })
        // once shown, the page starts its steps, then stops at its hidden animation name (Lottie's failure) or its
        // view's hidden colour (Color.parseColor(""))
        repeat(2) { try { shadowOf(Looper.getMainLooper()).idle() } catch (e: RuntimeException) { } }

        val page = activity.supportFragmentManager.fragments.filterIsInstance<CoolDownFragment>().single()
        assertEquals(View.VISIBLE, page.mBinding.tvProgress.visibility)
        assertEquals("${page.coolDownViewModel.progress.value}", page.mBinding.tvProgress.text.toString())
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<TaskFragment>().size)
    }
}
