/*
 * Defines a scene that hands its credentials, config, icon and task section to the SceneBase
 * machinery. The optional callback2 is passed into the config and is also invoked from showGuide,
 * which then finishes the activity without using rootView. getDelegate fills taskList with three
 * named suspending tasks once and wraps the list in a Section.
 */
package app.camera.scene.model

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.R
import app.scenes.guide.SceneBase
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import kotlinx.coroutines.delay

internal class QQCacheCleanScene(
    // 进入落地页时调用
    var callback2: (() -> Unit)? = null

) : SceneBase() {

    /**
     * Only getDelegate fills this list. Because it is public and mutable, a caller who adds
     * entries first stops the three default tasks from being created.
     */
    var taskList: MutableList<NamedCallback> = ArrayList()

    override fun buildInfo(): Credentials {
        // The two IntPairs share the bound 108, so they form the adjacent spans 0–108 and 108–168.
        return Credentials(
            "",
            StringDecoder.decode(byteArrayOf(), 214),
            null,
            IntPair(0, 108),
            IntPair(108, 168)
        )
    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            101,
            StringDecoder.decode(byteArrayOf(), 75),
            StringDecoder.decode(byteArrayOf(), 207),
            StringDecoder.decode(byteArrayOf(), 46),
            "",
            Base64Decoder.decodeWithKey(byteArrayOf(), 236),
            Base64Decoder.decodeWithKey(byteArrayOf(), 133),
            Base64Decoder.decodeWithKey(byteArrayOf(), 87),
            "",
            callback2
        )
    }

    override fun showGuide(activity: FragmentActivity, rootView: ViewGroup, sub: ScenesLandingStyle) {
        // The callback runs before finish, while the activity is still alive.
        callback2?.invoke()
        activity.finish()
    }

    override fun getIconRes(): Int = R.drawable.ic_qq_function

    override fun needsPermission(): Boolean {
        return true
    }

    /**
     * Repeated calls return Sections that share this same taskList instance, so tasks are never
     * duplicated.
     */
    override fun getDelegate(): Section {
        // 任务只在列表为空时创建一次
        if (taskList.isEmpty()) {
            // Each task suspends for 700 ms and then reports true. Run in sequence, the three
            // tasks take about 2.1 s.
            taskList.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 79)) {
                delay(700)
                true
            })
            taskList.add(NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 187)) {
                delay(700)
                true
            })
            taskList.add(NamedCallback(StringDecoder.decode(byteArrayOf(), 154)) {
                delay(700)
                true
            })
        }
        return Section(
            StringDecoder.decode(byteArrayOf(), 190),
            "",
            taskList
        )
    }
}
