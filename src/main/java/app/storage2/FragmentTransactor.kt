/*
 * Shows a fragment inside a container through a FragmentTransactionHelper built from the given
 * manager: an already added fragment is shown in place, any other replaces the container's
 * content, and the transaction is committed in one call.
 */
package app.storage2

import androidx.fragment.app.Fragment
import TelreVex.fragment.support.FragmentManager
import TelreVex.fragment.support.FragmentTransactionHelper
import app.text.cipher.Base64Decoder
import TelreVex.strings.StringDecoder

/**
 * 组件类型：object（FragmentTransactor）。承接 [showFragment]。
 */
object FragmentTransactor {
    fun showFragment(
        fragmentManager: FragmentManager,
        targetFragment: Fragment,
        fragmentContentId: Int,
        tag: String
    ) {
        // Both debug calls log the fragment and container id before any change.
        NameProvider.debug(Base64Decoder.decodeWithKey(byteArrayOf(), 61), Base64Decoder.decodeWithKey(byteArrayOf(), 199) + targetFragment + StringDecoder.decode(byteArrayOf(), 240) + fragmentContentId)
        NameProvider.debug(StringDecoder.decode(byteArrayOf(), 126), StringDecoder.decode(byteArrayOf(), 215) + targetFragment + Base64Decoder.decodeWithKey(byteArrayOf(), 35) + fragmentContentId)

        val fTransaction = FragmentTransactionHelper(fragmentManager)
        if (targetFragment.isAdded) {
            fTransaction.show(targetFragment)
        } else {
            // An empty tag is passed as null, so the fragment gets no tag.
            if (tag.isEmpty()) {
                fTransaction.replace(fragmentContentId, targetFragment, null)
            } else {
                fTransaction.replace(fragmentContentId, targetFragment, tag)
            }
        }
        fTransaction.commit()
    }

}
