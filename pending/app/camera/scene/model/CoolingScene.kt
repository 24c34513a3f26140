package app.camera.scene.model

import android.content.Context
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.scenes.permission.checkPermissionOrNavigate
import app.scenes.permission.hasPersistedReadPermission
import app.scenes.permission.isAndroidROrLater
import app.text.cipher.Base64Decoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.StringDecoder

open class CoolingScene : SceneBase() {
    override fun tryShow(context: Context): Boolean {
        // 按系统版本申请权限，授权后跳转
        if (isAndroidROrLater()) {
            context.checkPermissionOrNavigate(getConfig().path) { hasPermission ->
                if (hasPermission) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 136))
                        .navigation()
                    resetState()
                }
            }
        } else {
            ensurePermission(context) { hasPermission ->
                if (hasPermission) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 248))
                        .navigation()
                    resetState()
                }
            }
        }

        return if (context.hasPersistedReadPermission()) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 201)).navigation()
            resetState()
            true
        } else {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 69))
                .withString(StringDecoder.decode(byteArrayOf(), 48), getConfig().path)
                .navigation()
            true
        }

    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            type = 18,
            id = StringDecoder.decode(byteArrayOf(), 60),
            title = Base64Decoder.decodeWithKey(byteArrayOf(), 129),
            action = if (ScenesManager.getInstance().isFeatureEnabled()) Base64Decoder.decodeWithKey(byteArrayOf(), 35) else StringDecoder.decode(
                byteArrayOf(),
                51
            ),
            actionIcon = "",
            method = Base64Decoder.decodeWithKey(byteArrayOf(), 52),
            path = Base64Decoder.decodeWithKey(byteArrayOf(), 254),
            params = "",
            replace = StringDecoder.decode(byteArrayOf(), 96)
        )
    }

}
