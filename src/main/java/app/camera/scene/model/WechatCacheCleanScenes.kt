/*
 * Defines a scene whose guide step shows no interface: it runs the finish callback, if there is
 * one, and then closes the activity. Its section holds three steps that are created lazily into a
 * list kept on the instance. Each step waits 700 ms and then reports success. The constructor's
 * callback goes into the scene item, while showGuide reads it back through the inherited config.
 */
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

/**
 * The callback may be null; it is handed to SceneItem in createConfig.
 */
class WechatCacheCleanScenes(
    private val onFinish: (() -> Unit)?
) : SceneBase() {
    /**
     * The list is public and mutable, and getDelegate only fills it while it is empty, so clearing
     * it causes the steps to be rebuilt on the next call.
     */
    var menuItems = mutableListOf<NamedCallback>()
    override fun getIconRes(): Int = R.drawable.ic_wechat_function

    /**
     * The two IntPair values meet at 60, with the second starting where the first ends.
     */
    override fun buildInfo(): Credentials {
        return Credentials(
            "",
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 202),
            null,
            IntPair( 0, 60),
            IntPair( 60, 114)
        )
    }

    override fun getDelegate(): Section {
        // The task steps are only filled once; each one waits briefly and reports success.
        if (menuItems.isEmpty()) {
            // If the steps run in turn, the three 700 ms waits add up to about 2.1 s.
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
        // Passes the menuItems list itself, not a copy made here.
        return Section(
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 5), "", menuItems
        )
    }

    /**
     * Only onFinish is passed by name; the other arguments are positional.
     */
    override fun createConfig(): SceneItem {
        return SceneItem(
            100,
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 81),
            oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 215),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 107),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 57),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 139),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 104),
            o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 215),
            "",
            onFinish = onFinish
        )
    }

    override fun showGuide(
        activity: FragmentActivity,
        viewGroup: ViewGroup,
        style: ScenesLandingStyle
    ) {
        // A null callback is skipped, but the activity still finishes.
        config.onFinish?.let { onFinish ->
            onFinish()
        }
        activity.finish()
    }

    /**
     * Returns true in every case.
     */
    override fun needsPermission(): Boolean {
        return true
    }
}
