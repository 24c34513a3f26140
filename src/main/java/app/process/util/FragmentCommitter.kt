/*
 * Commits fragment transactions that show, add or replace a fragment in a container. Each
 * transaction is committed while allowing state loss, so a commit made after state saving does not
 * throw.
 */
package app.process.util

import android.util.Log
import androidx.fragment.app.Fragment
import app.text.cipher.Base64Decoder
import core.strings.StringDecoder
import androidx.fragment.app.FragmentManager

object FragmentCommitter {
    fun commitFragment(
        fragmentManager: FragmentManager,
        fragment: Fragment,
        containerId: Int,
        tag: String,
    ) {
        // Logs the fragment and container id twice, under two different tags, before the
        // transaction starts.
        Log.i(Base64Decoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 0) + fragment + StringDecoder.decode(byteArrayOf(), 22) + containerId)
        Log.i(Base64Decoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 182) + fragment + StringDecoder.decode(byteArrayOf(), 90) + containerId)
        fragmentManager.beginTransaction().apply {
            // A fragment that is already added is only shown, so the same fragment is never added
            // twice.
            if (fragment.isAdded) {
                show(fragment)
            } else {
                // An empty tag becomes null, so the fragment is added with no tag.
                add(containerId, fragment, tag.ifEmpty { null })
            }
        }.commitAllowingStateLoss()
    }

    fun replace(fragmentManager: FragmentManager, fragment: Fragment, containerId: Int, tag: String) {
        fragmentManager.beginTransaction().replace(containerId, fragment, tag.ifEmpty { null }).commitAllowingStateLoss()
    }
}
