/*
 * Wraps an Activity as a Container whose parent is the content view, looked up through
 * android.R.id.content on each call rather than cached.
 */
package app.ui.container.impl

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import app.ui.container.api.Container

/**
 * Container implementation backed by an [Activity].
 */
class ActivityContainer(activity: Activity) : Container {

    /** Activity owning this container. */
    private val activity: Activity = activity

    /** Tag associated with this container. */
    private var tag: Any? = null

    override fun close() {
    }

    override fun getParent(): ViewGroup? {
        val view = activity.findViewById<View>(android.R.id.content)
        // A missing or non-ViewGroup result yields null.
        return if (view is ViewGroup) view else null
    }

    override fun getActivity(): Activity {
        return activity
    }

    override fun setTag(tag: Any) {
        this.tag = tag
    }

    override fun matchesTag(tag: Any): Boolean {
        // Compares with equals; before setTag nothing matches, as the argument is non-null.
        return this.tag == tag
    }
}
