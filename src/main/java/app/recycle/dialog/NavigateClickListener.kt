/*
 * On click, navigates with ARouter to a path decoded from a constant, then finishes the activity
 * hosting the album guide fragment.
 */
package app.recycle.dialog

import android.view.View
import app.common.security.strings.StringCipher
import com.alibaba.android.arouter.launcher.ARouter

class NavigateClickListener(val fragment: AlbumGuideFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        ARouter.getInstance()
            .build(StringCipher.decrypt(byteArrayOf(), 63))
            .navigation()
        fragment.requireActivity().finish()
    }
}
