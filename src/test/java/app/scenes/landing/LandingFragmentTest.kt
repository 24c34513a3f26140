/*
 * Checks how the landing fragment lays out a loaded scene. With speed and clean turned off and the
 * app proxy's started flag cleared, the page shows the scene's name as its toolbar title and
 * leaves both the landing and guide containers empty. With the flag set, a second fragment also
 * leaves the landing container empty. The scene reaches the fragment through a ScenesViewModel
 * scoped to the host activity, so the model is loaded before the fragment is added. The manager is
 * a process-wide singleton, so its flags are put back after the test.
 */
package app.scenes.landing

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.scene.model.NetworkSpeedScene
import app.debug.cache.AppProxy
import app.pair.RoutingPacket
import java.util.concurrent.atomic.AtomicBoolean
import com.app.scenes.databinding.LandingBinding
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
class LandingFragmentTest {

    /**
     * Runs after the test, pass or fail, because the flags live on the singleton and other tests
     * would otherwise find them off.
     */
    @After
    fun restore() {
        ScenesManager.getInstance().speedEnabled = true
        ScenesManager.getInstance().cleanEnabled = true
    }

    @Test
    fun theNewsStyleShowsTheSceneWithoutHeaderOrGuide() {
        val manager = ScenesManager.getInstance()
        manager.register(NetworkSpeedScene())
        // Turning off both switches is part of the setup under which both containers are expected
        // to stay empty.
        manager.speedEnabled = false
        manager.cleanEnabled = false
        // The news style is offered only before the app proxy has started (another test may have started it).
        (AppProxy::class.java.getDeclaredField("started").apply { isAccessible = true }.get(AppProxy) as AtomicBoolean).set(false)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Scoped to the activity, so a fragment that asks its activity's ViewModelProvider for
        // ScenesViewModel gets this same loaded instance.
        val model = ViewModelProvider(activity, AdLoadingViewModelFactory()).get(ScenesViewModel::class.java)
        // Packet of type 4 with 26 as the only other id, and three empty strings; the later check
        // that the config type is 4 confirms this packet reached the model.
        model.loadScene(RoutingPacket(4, listOf(26), "", "", ""))

        val fragment = LandingFragment()
        // commitNow runs the transaction synchronously, so the fragment's view and binding exist
        // on return; the idle then drains whatever the fragment posted to the main looper.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        val binding = fragment.mBinding as LandingBinding
        // A null toolbar title is compared as empty text.
        assertEquals(model.sceneInfo.name, binding.toolbarLayout.toolbar.title ?: "")
        assertEquals(0, binding.landingContainer.childCount)
        assertEquals(0, binding.guideContainer.childCount)
        assertEquals(4, model.requireScene().config.type)

        // once the app has started no style is offered: the page shows the scene alone
        (AppProxy::class.java.getDeclaredField("started").apply { isAccessible = true }.get(AppProxy) as AtomicBoolean).set(true)
        // A fresh fragment, so the page is built again with the flag now set; replace removes the
        // first fragment from the content view.
        val plain = LandingFragment()
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, plain).commitNow()
        assertEquals(0, (plain.mBinding as LandingBinding).landingContainer.childCount)
    }
}
