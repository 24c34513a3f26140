/*
 * Checks that the garbage-cleaning landing page shows a one-key-clean guide. The guide's button is
 * labelled with the offered scene's path and, when clicked, starts SceneActivity with a packet of
 * that scene's type. The test empties the scene manager's map so only the two registered scenes
 * exist. It then loads the cleaning scene into an activity-scoped ScenesViewModel and puts an
 * empty Lottie composition in the cache under the key the guide's animation resolves to. Both the
 * scene map and the Lottie cache are process-wide, so they are restored after the test.
 */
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
import com.airbnb.lottie.model.LottieCompositionCache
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

    /**
     * The manager's map is cast to a mutable map so the test can clear and refill it directly.
     */
    @Suppress("UNCHECKED_CAST")
    private val scenes = ScenesManager.getInstance().getSceneMap() as MutableMap<Int, Any>
    /**
     * Snapshot taken when the test instance is created, before the test body clears the map; the
     * HashMap copy keeps the old entries when the live map changes.
     */
    private val before = HashMap(scenes)

    @After
    fun restore() {
        scenes.clear()
        scenes.putAll(before)
        // Drops the empty composition so no later test is served it from the cache.
        LottieCompositionCache.getInstance().clear()
    }

    @Test
    fun theCleaningLandingOffersAnotherSceneWhichItsButtonStarts() {
        // the garbage-cleaning scene with one other scene to offer (the one-key guide is on by default)
        scenes.clear()
        ScenesManager.getInstance().register(GarbageCleaningScene())
        val offered = SingleSpeedScenes().also(ScenesManager.getInstance()::register)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val model = ViewModelProvider(activity, AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
        // Loads type 10 with 26 as the only other id; 26 is the type the guide's button is
        // expected to start.
        model.loadScene(RoutingPacket(10, listOf(26), "", "", ""))

        // the guide's animations are hidden names (""), which Lottie cannot load: an empty animation is served there
        val empty = """{"v":"5.5.2","fr":30,"ip":0,"op":60,"w":10,"h":10,"layers":[]}"""
        // Lottie keys asset loads as the asset_ prefix plus the file name, so with the empty name
        // the guide's load is answered from this entry.
        LottieCompositionCache.getInstance().put("asset_", LottieCompositionFactory.fromJsonStringSync(empty, null).value)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, LandingFragment()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // single() fails unless exactly one guide fragment sits in the activity's fragment
        // manager.
        val guide = activity.supportFragmentManager.fragments.filterIsInstance<OneKeyCleanFragment>().single()
        assertEquals(offered.config.path, guide.mBinding.actionButton.text.toString())
        guide.mBinding.actionButton.performClick()
        // Robolectric records the started intent instead of launching it, so it is read back here.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(SceneActivity::class.java.name, next.component!!.className)
        // The packet travels under the empty extra key, and its type must be the offered scene's
        // 26.
        assertEquals(26, next.getParcelableExtra<RoutingPacket>("")!!.type)
    }
}
