/*
 * An open scene whose config item uses id 17 and whose tryShow opens a destination through
 * navigate, then resets the scene state. tryShow returns true whatever navigate does, so callers
 * always treat this scene as shown.
 */
package app.camera.scene.model

import android.content.Context
import app.network.ui.navigate
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import core.strings.cipher.StringCipher
import guard.text.ByteDecoder

open class NetworkSpeedSceneCompat : SceneBase() {
    override fun createConfig(): SceneItem {
        return SceneItem(
            17,
            StringCipher.decode(byteArrayOf(), 105),
            ByteDecoder.decode(byteArrayOf(), 250),
            StringCipher.decode(byteArrayOf(), 251),
            "",
            StringCipher.decode(byteArrayOf(), 162),
            ByteDecoder.decode(byteArrayOf(), 167),
            ByteDecoder.decode(byteArrayOf(), 52),
            ByteDecoder.decode(byteArrayOf(), 248)
        )
    }

    /**
     * resetState runs only after navigate returns, so an exception thrown from navigate would
     * leave the state unreset.
     */
    override fun tryShow(context: Context): Boolean {
        navigate(context, StringCipher.decode(byteArrayOf(), 59))
        resetState()
        return true
    }
}
