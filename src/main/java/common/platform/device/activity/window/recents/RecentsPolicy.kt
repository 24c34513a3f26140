package common.platform.device.activity.window.recents

import android.app.Activity
import android.app.ActivityManager
import android.os.Build

/** Applies the recents policy to the activity's task: shown in recents under the activity's label. */
fun applyRecentsPolicy(activity: Activity) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val am = activity.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        am.appTasks.firstOrNull()?.setExcludeFromRecents(false)
    }
}
