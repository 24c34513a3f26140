/*
 * Tests OpenAdDialogFragment and AdLauncher. A dialog shown with Params reports its outcome to the
 * Consumer given at creation and removes itself. A dialog rebuilt from another's arguments behaves
 * like the first. The launcher refuses an ad that is not ready, but opens AdActivity when forced,
 * and that page then reports an error and finishes.
 */
package ad.dialog.open

import ad.slot.AdResult
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.ad.status.AdRequest
import app.media.Consumer
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OpenAdDialogFragmentTest {

    /**
     * Shows the dialog in a fresh activity under the tag open_ad and idles the main looper so its
     * start-up runs. Returns the activity, for looking up the tag, and the results the Consumer
     * collected.
     */
    private fun show(params: OpenAdDialogFragment.Params): Pair<AppCompatActivity, MutableList<AdResult<AdRequest>>> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val results = mutableListOf<AdResult<AdRequest>>()
        OpenAdDialogFragment.create(params, Consumer { results.add(it) })
            .show(activity.supportFragmentManager, "open_ad")
        shadowOf(Looper.getMainLooper()).idle()
        return activity to results
    }

    @Test
    fun dialogWithoutAdIdClosesAtOnceAndReportsAnError() {
        // An empty ad id with autoClose on: the test expects a single ERROR whose request carries
        // that same empty id.
        val (activity, results) = show(OpenAdDialogFragment.Params("", preloaded = false, autoClose = true, fullScreen = true))

        assertNull(activity.supportFragmentManager.findFragmentByTag("open_ad"))
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
        assertEquals("", results[0].request?.adUnitId)
    }

    @Test
    fun aDialogTheSystemMakesAgainFromItsArgumentsKeepsItsParams() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val original = OpenAdDialogFragment.create(OpenAdDialogFragment.Params("", false, true, true), Consumer { })
        // Creates the fragment the way the system does after a restore, by class name through the
        // fragment factory, and gives it only the first dialog's arguments, so anything not stored
        // in them is gone.
        val again = activity.supportFragmentManager.fragmentFactory
            .instantiate(activity.classLoader, OpenAdDialogFragment::class.java.name).apply { arguments = original.arguments } as OpenAdDialogFragment

        again.show(activity.supportFragmentManager, "open_ad")
        shadowOf(Looper.getMainLooper()).idle()

        // the same empty ad id closes it at once, as it closed the first one
        assertNull(activity.supportFragmentManager.findFragmentByTag("open_ad"))
    }

    @Test
    fun preloadedAdWithoutLoaderEndsTheDialogThroughTheEventConsumer() {
        val (activity, results) = show(OpenAdDialogFragment.Params("splash", preloaded = true, autoClose = true, fullScreen = false))

        // the loader has no implementation: the event consumer gets the error, clears the callback and dismisses
        assertEquals(listOf(AdStatus.ERROR), results.map { it.status })
        assertNull(activity.supportFragmentManager.findFragmentByTag("open_ad"))
    }

    @Test
    fun launcherRefusesAnAdThatIsNotReadyAndOpensTheAdPageWhenForced() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus>()

        // launch with false as its third argument refuses the ad that is not ready: it returns
        // false and reports ERROR to the consumer at once.
        assertFalse(AdLauncher.launch(activity, "reward", false, Consumer { statuses.add(it) }))
        assertEquals(listOf(AdStatus.ERROR), statuses)

        assertTrue(AdLauncher.launchForced(activity, "reward", Consumer { statuses.add(it) }))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component?.className)

        // Starting the page from the captured intent delivers a second ERROR to the forced
        // launch's consumer and finishes the page.
        val page = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        assertEquals(listOf(AdStatus.ERROR, AdStatus.ERROR), statuses)
        assertTrue(page.isFinishing)
    }
}
