/*
 * Shows VideoDialogFragment with a file path in a bare activity and checks three behaviours. The
 * dialog's VideoView receives that path, and a click on it dismisses the dialog. The path is kept
 * when the activity is recreated. An error reported by the player dismisses the dialog.
 */
package app.recycle.dialog

import android.media.MediaPlayer
import android.os.Looper
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.cleanup.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideoDialogFragmentTest {

    @Test
    fun dialogPlaysTheFileAndATapStopsAndCloses() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Sixteen zero bytes just give the file some content; the test then checks only the path
        // the VideoView records.
        val video = File(activity.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        VideoDialogFragment(video.path).show(activity.supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("video") as VideoDialogFragment
        // The VideoView lives in the dialog's window, so it is found through requireDialog rather
        // than through the fragment's view.
        val videoView = dialog.requireDialog().findViewById<VideoView>(R.id.videoView)
        assertNotNull(videoView)
        assertEquals(video.path, shadowOf(videoView).videoPath)

        // Tapping the video is what stops playback and closes the dialog; the tag lookup then
        // finds nothing.
        videoView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("video"))
    }

    @Test
    fun aRecreatedActivityShowsTheDialogWithTheSameFile() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val path = File(controller.get().cacheDir, "clip.mp4").path
        VideoDialogFragment(path).show(controller.get().supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys the activity and builds a new one, and the fragment manager brings the
        // dialog back, so the new dialog's VideoView must still get the same path.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("video") as VideoDialogFragment
        assertEquals(path, shadowOf(dialog.requireDialog().findViewById<VideoView>(R.id.videoView)).videoPath)
    }

    @Test
    fun aPlaybackErrorClosesTheDialog() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // No file is written here; the failure comes from calling the error listener directly
        // below.
        VideoDialogFragment(File(activity.cacheDir, "missing.mp4").path).show(activity.supportFragmentManager, "video")
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("video") as VideoDialogFragment
        val videoView = dialog.requireDialog().findViewById<VideoView>(R.id.videoView)
        // Calls the listener the fragment registered on its VideoView, as a failing player would.
        shadowOf(videoView).onErrorListener.onError(MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("video"))
    }
}
