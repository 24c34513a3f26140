package app.ui.host.fragment

import androidx.fragment.app.Fragment
import app.media.Consumer

/**
 * Provides access to a fragment factory
 */
interface FragmentProvider {
    /**
     * Creates a fragment instance based on the position and tag
     */
    fun createFragment(position: Int, tag: String,): Fragment?

    /**
     * Delivers a boolean result to the given callback
     */
    fun whenReady(callback: Consumer<Boolean>)
}
