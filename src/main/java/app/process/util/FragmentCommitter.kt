package app.process.util

import android.util.Log
import androidx.fragment.app.Fragment
import app.text.cipher.Base64Decoder
import core.strings.StringDecoder
import o0O0ooO0.oooO0O.oOO00o0.oO0O0o00
import o0O0ooO0.oooO0O.oOO00o0.oo0oOOo_2

object FragmentCommitter {
    fun commitFragment(
        fragmentManager: oo0oOOo_2,
        fragment: Fragment,
        containerId: Int,
        tag: String,
    ) {
        Log.i(Base64Decoder.decode(byteArrayOf(), 134), StringDecoder.decode(byteArrayOf(), 0) + fragment + StringDecoder.decode(byteArrayOf(), 22) + containerId)
        Log.i(Base64Decoder.decode(byteArrayOf(), 130), StringDecoder.decode(byteArrayOf(), 182) + fragment + StringDecoder.decode(byteArrayOf(), 90) + containerId)
        oO0O0o00(fragmentManager).apply {
            if (fragment.isAdded) {
                OO0000O(fragment)
            } else {
                ooO0000o(containerId, fragment, tag.ifEmpty { null })
            }
        }.o0o000O0()
    }
}
