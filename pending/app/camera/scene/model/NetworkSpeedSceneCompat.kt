package app.camera.scene.model

import android.content.Context
import app.network.ui.navigate
import app.pair.SceneItem
import core.strings.cipher.StringCipher
import guard.text.ByteDecoder

open class NetworkSpeedSceneCompat : QQCacheCleanScene() {
    override fun createConfig(): SceneItem {
        return SceneItem(
            targetId = 17,
            coreMarker = StringCipher.decode(byteArrayOf(), 105),
            modulesFileName = ByteDecoder.decode(byteArrayOf(), 250),
            configBuilder = StringCipher.decode(byteArrayOf(), 251),
            versionName = "",
            extraPath = StringCipher.decode(byteArrayOf(), 162),
            imageName = ByteDecoder.decode(byteArrayOf(), 167),
            scanMarker = ByteDecoder.decode(byteArrayOf(), 52),
            testName = ByteDecoder.decode(byteArrayOf(), 248)
        )
    }

    override fun tryShow(context: Context): Boolean {
        navigate(context, StringCipher.decode(byteArrayOf(), 59))
        resetState()
        return true
    }
}
