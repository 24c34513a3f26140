package app.camera.scene.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.scene.lib.R
import app.scenes.guide.SceneBase
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay

class WechatCacheCleanScenes(
    private val onFinish: (() -> Unit)?
) : SceneBase() {
    private val menuItems = mutableListOf<NamedCallback>()
    override val iconRes: Int
        get() = R.drawable.ic_wechat_function

    override fun buildInfo(): Credentials {
        return Credentials(
            appName = "",
            description = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 202),
            priceInfo = null,
            originRange = IntPair( 0, 60),
            discountRange = IntPair( 60, 114)
        )
    }

    override fun getTaskData(): Section {
        // The task steps are only filled once; each one waits briefly and reports success.
        if (menuItems.isEmpty()) {
            menuItems.add(
                NamedCallback(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 16),
                    callback = {
                        delay(700)
                        true
                    }
                )
            )
            menuItems.add(
                NamedCallback(
                    oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 96),
                    callback = {
                        delay(700)
                        true
                    }
                )
            )
            menuItems.add(
                NamedCallback(
                    o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 222),
                    callback = {
                        delay(700)
                        true
                    }
                )
            )
        }
        return Section(
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 5), "", menuItems
        )
    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            identifier = 100,
            path = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 81),
            longDescription = oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 215),
            entranceDescription = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 107),
            onGuideFinished = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 57),
            bottomIconRes = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 139),
            previewIconRes =  o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 104),
            headerTitle = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 215),
            subTitle = "",
            onFinish = onFinish
        )
    }

    override fun showGuide(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        style: ScenesLandingStyle
    ) {
        config.onFinish?.let { onFinish ->
            onFinish()
        }
        activity.finish()
    }

    override fun needsPermission(): Boolean {
        return true
    }
}
