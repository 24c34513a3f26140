package app.scenes.landing

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.scene.model.GarbageCleaningScene
import app.camera.scene.model.SingleSpeedScenes
import app.pair.RoutingPacket
import app.scene.SceneActivity
import app.scenes.landing.onekeyclean.OneKeyCleanFragment
import com.airbnb.lottie.LottieCompositionFactory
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
class OneKeyCleanFragmentTest {

    @Suppress("UNCHECKED_CAST")
    private val scenes = ScenesManager.getInstance().getSceneMap() as MutableMap<Int, Any>
    private val before = HashMap(scenes)

    @After
    fun restore() {
        scenes.clear()
        scenes.putAll(before)
    }

    @Test
    fun theCleaningLandingOffersAnotherSceneWhichItsButtonStarts() {
        // the garbage-cleaning scene with one other scene to offer (the one-key guide is on by default)
        scenes.clear()
        ScenesManager.getInstance().register(GarbageCleaningScene())
        val offered = SingleSpeedScenes().also(ScenesManager.getInstance()::register)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
        model.loadScene(RoutingPacket(10, listOf(26), "", "", ""))

        // the guide's animations are hidden names (""): Lottie reports them failed on the main thread (a load left
        // unfinished by another test would fail at once, so Lottie starts afresh)
        LottieCompositionFactory.clearCache(activity)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LandingFragment()).commitNow()
        repeat(2) { try { shadowOf(Looper.getMainLooper()).idle() } catch (e: IllegalStateException) { } }

        val guide = activity.supportFragmentManager.fragments.filterIsInstance<OneKeyCleanFragment>().single()
        assertEquals(offered.config.path, guide.mBinding.actionButton.text.toString())
        guide.mBinding.actionButton.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SceneActivity::class.java.name, next.component!!.className)
        assertEquals(26, next.getParcelableExtra<RoutingPacket>("")!!.type)
    }
}
