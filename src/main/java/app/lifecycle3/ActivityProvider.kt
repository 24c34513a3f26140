package app.lifecycle3

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

/** Hands out the activity a page graph was built for, without keeping it alive. */
class ActivityProvider(activity: FragmentActivity) {
    private val ref = WeakReference(activity)

    /** The activity, or null once it is gone. */
    fun get(): FragmentActivity? = ref.get()
}

fun FragmentActivity.toActivityProvider(): ActivityProvider = ActivityProvider(this)
