/*
 * Routes the user when this scene is shown: it starts a permission request suited to the OS
 * version and navigates through ARouter if that request is granted. It then routes again at once,
 * based on whether a persisted read permission already exists. createConfig builds a type-18
 * SceneItem whose button text depends on a ScenesManager feature flag.
 */
package app.camera.scene.model

import android.content.Context
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.wallpaper.util.checkPermissionOrNavigate
import app.wallpaper.util.hasPersistedReadPermission
import app.wallpaper.util.isAndroidROrLater
import app.text.cipher.Base64Decoder
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import support.text.StringDecoder

open class CoolingScene : SceneBase() {
    /**
     * The permission request below only starts here; the persisted-permission check after it runs
     * straight away, whatever the callback later reports.
     */
    override fun tryShow(context: Context): Boolean {
        // 按系统版本申请权限，授权后跳转
        if (isAndroidROrLater()) {
            checkPermissionOrNavigate(context, config.path) { hasPermission ->
                if (hasPermission) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), 136))
                        .navigation()
                    // The state is reset only after a granted permission has led to navigation.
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

        return if (hasPersistedReadPermission(context)) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 201)).navigation()
            resetState()
            true
        } else {
            // Without a persisted permission, it routes elsewhere and passes config.path as a
            // string extra.
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), 69))
                .withString(StringDecoder.decode(byteArrayOf(), 48), config.path)
                .navigation()
            // It returns true on both branches, so the caller always treats the scene as shown.
            true
        }

    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            18,
            StringDecoder.decode(byteArrayOf(), 60),
            Base64Decoder.decodeWithKey(byteArrayOf(), 129),
            if (ScenesManager.getInstance().isFeatureEnabled()) Base64Decoder.decodeWithKey(byteArrayOf(), 35) else StringDecoder.decode(
                byteArrayOf(),
                51
            ),
            "",
            Base64Decoder.decodeWithKey(byteArrayOf(), 52),
            Base64Decoder.decodeWithKey(byteArrayOf(), 254),
            "",
            StringDecoder.decode(byteArrayOf(), 96)
        )
    }

}
