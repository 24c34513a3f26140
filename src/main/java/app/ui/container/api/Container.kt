package app.ui.container.api

import android.app.Activity
import android.view.ViewGroup

/**
 * Abstraction over a UI container.
 */
interface Container {

    /**
     * Releases resources associated with this container.
     */
    fun close()

    /**
     * Returns the parent [ViewGroup], if available.
     */
    fun getParent(): ViewGroup?

    /**
     * Returns the associated [Activity], if available.
     */
    fun getActivity(): Activity?

    /**
     * Associates an arbitrary tag with this container.
     */
    fun setTag(tag: Any)

    /**
     * Determines whether this container matches the supplied tag.
     */
    fun matchesTag(tag: Any): Boolean
}
