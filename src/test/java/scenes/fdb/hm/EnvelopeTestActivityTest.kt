/*
 * Robolectric test of EnvelopeTestActivity. A NetworkSpeedScene is registered with the shared
 * ScenesManager and the activity is started with a RoutingPacket. The test checks that the view
 * model returns that same scene instance, that exactly one SceneAnimFragment sits in the binding's
 * container, and that the ad stays unloaded.
 */
package scenes.fdb.hm

import android.content.Intent
import android.os.Looper
import app.camera.scene.model.NetworkSpeedScene
import app.feature.scenes.databinding.EnvelopeTestBinding
import app.pair.RoutingPacket
import app.scenes.anim.SceneAnimFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EnvelopeTestActivityTest {

    @Test
    fun theScreenShowsItsScenesPageAndAsksForTheAd() {
        // The manager is a singleton, so the scene registered here is the instance the activity's
        // view model is expected to hand back.
        val scene = NetworkSpeedScene().also(ScenesManager.getInstance()::register)
        val intent = Intent(RuntimeEnvironment.getApplication(), EnvelopeTestActivity::class.java)
            .putExtra("", RoutingPacket(4, emptyList(), "", "", ""))

        // Started, not resumed: the scene's page reads a hidden colour ("") once shown.
        val activity = Robolectric.buildActivity(EnvelopeTestActivity::class.java, intent).create().start().get()
        // Idling the main looper runs the fragment transaction and any posted work before the
        // assertions read the fragment list and the ad state.
        shadowOf(Looper.getMainLooper()).idle()

        assertSame(scene, activity.viewModel.requireScene())
        val page = activity.supportFragmentManager.fragments.filterIsInstance<SceneAnimFragment>().single()
        assertEquals((activity.binding as EnvelopeTestBinding).container.id, page.id)
        // No ad position (a hidden string): the ad counts as not loaded.
        assertEquals(false, activity.viewModel.adLoaded.value)
    }
}
