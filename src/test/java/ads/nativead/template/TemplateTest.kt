/*
 * Builds the native ad templates from an AdSlotInfo and checks that the media view lands in the
 * template's media container and the texts land in its views. For FullNativeViewHolder, it also
 * checks that the close view has a click listener.
 */
package ads.nativead.template

import ad.slot.AdSlotInfo
import ads.render.FullNativeViewHolder
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieTask
import java.util.concurrent.Executor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TemplateTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Title, body and subtitle are three different texts, so each assertion can tell which view
     * received which.
     */
    private fun info(media: View) = AdSlotInfo("Title", "Body", "Subtitle", media, 1, null, "", "", null)

    @Test
    fun imageTextTemplateInflatesThroughTheMapperAndShowsTheAd() {
        val parent = FrameLayout(activity)
        val media = View(activity)
        val template = ImageTextTemplate()

        val root = template.buildView(activity, parent, info(media))

        assertSame(template.binding.root, root)
        assertSame(template.binding.mediaContainer, media.parent)
        assertEquals("Title", template.binding.title.text.toString())
        // In ImageTextTemplate, the body text is shown on the button.
        assertEquals("Body", template.binding.button.text.toString())
        assertEquals("Subtitle", template.binding.content.text.toString())
    }

    @Test
    fun fullNativeTemplateShowsTheAdWithItsCloseView() {
        val parent = FrameLayout(activity)
        val media = View(activity)
        val template = FullNativeViewHolder()
        // the animation's name is hidden (""): its load fails on Lottie's executor, and whether that failure throws here or
        // later races with buildView; the test holds the load back (still loading) and checks the rest of the template
        LottieCompositionFactory.clearCache(activity)
        // Keeps Lottie's executor so the finally block can restore it, since the static field is
        // shared by every test in the process.
        val executor = LottieTask.EXECUTOR
        LottieTask.EXECUTOR = Executor { }
        try {
            template.buildView(activity, parent, info(media))
        } finally {
            LottieTask.EXECUTOR = executor
        }

        assertSame(template.binding.mediaContainer, media.parent)
        assertEquals("Title", template.binding.titleView.text.toString())
        assertEquals("Body", template.binding.bodyView.text.toString())
        assertEquals(true, template.binding.closeView.hasOnClickListeners())
    }
}
