/*
 * Supplies a popup configuration whose screen is a scene fragment, whose section holds timed
 * tasks, and whose default item is a token. The fragment's callback stores the reported value in
 * `type` on this instance, and `buildSection` reads `type` later, so the callback has to fire
 * first for the stored value to be seen.
 */
package app.news.popup

import androidx.fragment.app.Fragment
import app.ads.model.Section
import app.ads.model.Task
import app.ads.model.Token
import app.feed.list.ui.NewsPopupIds
import app.media.CoolDownCallback
import app.media.FragmentCallback
import app.news.PopupConfigBase
import app.process.util.ProcessUtils
import app.text.cipher.Base64Decoder
import app.ui.preapp.dialog.SceneFragment
import kotlinx.coroutines.delay
import strings.codec.StringDecoder

class SheetItemProvider : PopupConfigBase() {

    // Updated from the third value reported back by the scene fragment.
    var type = 1

    override fun getTitleRes(): Int = NewsPopupIds.news_tp__pop_danliangxj

    override fun createFragment(callback: FragmentCallback<Fragment, Boolean>): Fragment {
        return SceneFragment.newInstance(object : CoolDownCallback {
            override fun onResult(fragment: Any, success: Any, param: Any) {
                // The third argument is cast to Int and stored before the caller is notified, so a
                // non-Int value throws ClassCastException before the outer callback runs.
                type = param as Int
                callback.onResult(fragment as Fragment, success as Boolean)
            }
        })
    }

    override fun buildSection(): Section {
        val itemsList: MutableList<Task> = ArrayList()
        if (type == 2) {
            itemsList.addAll(buildMenuItems())
        } else {
            itemsList.addAll(buildMenuItems())
        }

        return Section(Base64Decoder.decodeWithKey(byteArrayOf(), 242), "", itemsList)
    }

    fun buildMenuItems(): List<Task> {
        val items: MutableList<Task> = ArrayList()

        // Kills background apps, waits 700 ms and then reports true.
        items.add(Task(Base64Decoder.decodeWithKey(byteArrayOf(), 75), suspend {
            ProcessUtils.killBackgroundApps()
            delay(700)
            true
        }))

        // Only waits 700 ms before reporting true.
        items.add(Task(StringDecoder.decode(byteArrayOf(), 161), suspend {
            delay(700)
            true
        }))

        return items
    }

    /**
     * Token with the numeric first argument 5; `apply` then sets `position` to 17 on the new
     * instance.
     */
    override fun createDefaultItem(): Token = Token(5, Base64Decoder.decodeWithKey(byteArrayOf(), 6), StringDecoder.decode(byteArrayOf(), 13),
        "",
        StringDecoder.decode(byteArrayOf(), 62),
        StringDecoder.decode(byteArrayOf(), 63),
        StringDecoder.decode(byteArrayOf(), 120),
        Base64Decoder.decodeWithKey(byteArrayOf(), 228),
        Base64Decoder.decodeWithKey(byteArrayOf(), 206)).apply {
        position = 17;setText("")
    }
}
