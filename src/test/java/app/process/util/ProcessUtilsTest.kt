/*
 * Tests two helpers. FragmentCommitter.commitFragment adds a fragment to a container under a tag,
 * and if the fragment is already added but hidden, it shows it again instead of adding a second
 * copy. ProcessUtils.getInstalledUserPackages filters the installed packages down to user apps.
 */
package app.process.util

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProcessUtilsTest {

    /**
     * Minimal host whose only content is a FrameLayout with id 42, the container id passed to
     * commitFragment.
     */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = 42 })
        }
    }

    @Test
    fun commitAddsTheFragmentOnceAndShowsItAgainWhenHidden() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        val fragment = Fragment()
        FragmentCommitter.commitFragment(fm, fragment, 42, "task")
        // Runs any pending commit before the checks, so the result does not depend on whether
        // commitFragment commits at once.
        fm.executePendingTransactions()
        assertTrue(fragment.isAdded)
        assertEquals(fragment, fm.findFragmentByTag("task"))
        fm.beginTransaction().hide(fragment).commitNow()
        FragmentCommitter.commitFragment(fm, fragment, 42, "task")
        fm.executePendingTransactions()
        assertFalse(fragment.isHidden)
        // A single fragment in the manager shows that the second call reused the fragment already
        // added.
        assertEquals(1, fm.fragments.size)
    }

    @Test
    fun installedUserPackagesLeaveOutSystemAppsAndThisApp() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Builds a PackageInfo whose ApplicationInfo carries the given flags, which is what the
        // filter inspects.
        fun pkg(name: String, flags: Int) = PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
        }
        pm.installPackage(pkg("com.example.user", 0))
        pm.installPackage(pkg("com.example.system", ApplicationInfo.FLAG_SYSTEM))
        pm.installPackage(pkg("com.example.updated", ApplicationInfo.FLAG_UPDATED_SYSTEM_APP))
        pm.installPackage(pkg("com.example.stopped", ApplicationInfo.FLAG_STOPPED))
        // Of the four installed packages, only the one with no flags remains: the system, updated
        // system and stopped apps are dropped, and the test app's own package is absent as well.
        assertEquals(listOf("com.example.user"), ProcessUtils.getInstalledUserPackages()!!.map { it.packageName })
    }
}
