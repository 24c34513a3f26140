/*
 * Scene definition on SceneBase: createConfig gives a SceneItem built from decoded strings with 27
 * as its first argument, getIconRes its drawable, and getDelegate a titled Section holding three
 * named suspend steps, each of which answers true.
 */
package app.camera.scene.model

import android.app.ActivityManager
import app.camera.scene.R
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import app.process.util.ProcessUtils
import app.scenes.guide.SceneBase
import app.text.cipher.StringDecoder
import app.text.decode.TextDecoder
import kotlinx.coroutines.delay

class PhoneSpeedScenes : SceneBase() {

    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            // Besides the inherited exclusions, adds 27 (the same value createConfig passes first)
            // plus 12 and 26.
            this.addAll(listOf(27, 12, 26))
        }
    }

    override fun createConfig() = SceneItem(
        27,
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 199),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 192),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 203),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 29),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 90),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 92),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 19),
        StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 78)
    )

    override fun getIconRes(): Int {
        return R.drawable.ic__mobilacceleration_function
    }

    override fun getDelegate(): Section {
        val items = mutableListOf<NamedCallback>()
        // Reads memory info around killing background processes; always reports success
        items.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 200)) {
            ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
            // The kill happens inside the step's block, so it runs each time that step is invoked,
            // not when the section is built.
            ProcessUtils.killBackgroundApps()
            ProcessUtils.getActivityManager().getMemoryInfo(ActivityManager.MemoryInfo())
            true
        })
        items.add(NamedCallback(StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 54)) {
            // The second and third steps only suspend for 700 ms each and then answer true; delay
            // does not block the thread.
            delay(700L)
            true
        })
        items.add(NamedCallback(TextDecoder.decode(byteArrayOf(), 87)) {
            delay(700L)
            true
        })
        // The section gets a decoded title, an empty second text and the three steps in the order
        // they were added.
        return Section(StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 68),"", items)
    }
}
