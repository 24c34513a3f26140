/*
 * Defines a scene that can be subclassed. createConfig gives SceneBase id 20 and eight strings
 * built by two decoding helpers. tryShow resets the base state, then opens an ARouter route. The
 * scene also reports that it needs a permission.
 */
package app.camera.scene.model

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.scenes.core.R
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.text.cipher.Base64Decoder
import o0O0ooO0.oOoOo0oo.oO0O0o00

open class AppManagerLandingStyle : SceneBase() {
    override fun createConfig(): SceneItem {
        return SceneItem(
            20,
            oO0O0o00.oo00Oo00(byteArrayOf(), 196),
            Base64Decoder.decode(byteArrayOf(), 184),
            Base64Decoder.decode(byteArrayOf(), 174),
            oO0O0o00.oo00Oo00(byteArrayOf(), 122),
            oO0O0o00.oo00Oo00(byteArrayOf(), 66),
            Base64Decoder.decode(byteArrayOf(), 9),
            Base64Decoder.decode(byteArrayOf(), 167),
            oO0O0o00.oo00Oo00(byteArrayOf(), 0)
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.scenes_app_manager_icon;
    }

    override fun tryShow(context: Context):Boolean {
        try {
            resetState()
            ARouter.getInstance().build(oO0O0o00.oo00Oo00(byteArrayOf(), 33)).navigation()
            return true
        } catch (e: Exception) {
            // Any exception from resetState or from the ARouter navigation is swallowed and
            // returned as false, so callers only learn whether the route was opened.
            return false
        }
    }

    override fun needsPermission(): Boolean {
        return true
    }

}
