/*
 * Walks the launch chain one activity at a time: each is built and set up from the current intent,
 * the main looper runs for five seconds, and the loop moves on only when the activity is finishing
 * and has started another. The last activity's content tree is printed depth-first, and its decor
 * view is drawn into an ARGB bitmap; the class's native graphics mode is what makes that draw
 * produce real pixels.
 */
package run

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The README's run command (not a test: `mvn -o -q test -Dtest=StartApp`): starts the app as Android would, from
 * the manifest's Application and launcher activity, follows the activities it opens until one stays, prints that
 * screen's views (ids and texts) and saves a screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<Activity>
            println("Starting ${cls.name} ${intent.data ?: ""}")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Five seconds of looper time let delayed work, including a posted start of the next
            // page, run before the next start is read.
            shadowOf(Looper.getMainLooper()).idleFor(5, TimeUnit.SECONDS)
            val next = shadowOf(activity).nextStartedActivity
            // An activity that starts another page but stays open counts as the final screen.
            if (next == null || !activity.isFinishing) break
            intent = next
        }
        println("Screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        dump(root.findViewById(android.R.id.content), 0)
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${out.absolutePath} (${bitmap.width}x${bitmap.height})")
    }

    private fun dump(view: View, depth: Int) {
        // A GONE view is skipped with its whole subtree; INVISIBLE views are still printed.
        if (view.visibility == View.GONE) return
        // getResourceEntryName throws for ids with no resource entry, such as generated ones, so
        // the raw number is printed instead.
        val id = if (view.id != View.NO_ID) try {
            "#" + view.resources.getResourceEntryName(view.id)
        } catch (e: Exception) {
            "#" + view.id
        } else ""
        val text = (view as? TextView)?.let { " \"${it.text}\"" } ?: ""
        val state = if (view.isSelected) " selected" else ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text + state +
            " [${view.width}x${view.height}]")
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
