/*
 * Builds a CLEANER-category scene by overriding SceneBase hooks: its info, excluded ids, config
 * item, icon and a section of steps. Every text value comes from StringDecoder or Base64Decoder
 * calls, and the steps only wait before reporting success.
 */
package app.camera.scene.model

import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import app.scenes.guide.SceneBase
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

class SingleSpeedScenes : SceneBase() {

    override fun buildInfo(): Credentials {
        return Credentials(
            "",
            Base64Decoder.decodeWithKey(byteArrayOf(), 149),
            null,
            IntPair(0x00, 0x23),
            null
        )
    }

    override fun getExcludedIds(): MutableList<Int> {
        val excludedIds = super.getExcludedIds()
        // The parent's list is kept and extended rather than replaced; 26 is also the id this
        // class gives its own SceneItem in createConfig.
        excludedIds.addAll(listOf(26, 4))
        return excludedIds
    }

    /**
     * Id 26 here matches one of the ids added in getExcludedIds.
     */
    override fun createConfig(): SceneItem {
        return SceneItem(
            26,
            StringDecoder.decode(byteArrayOf(), 0xA6),
            StringDecoder.decode(byteArrayOf(), 0x8A),
            Base64Decoder.decodeWithKey(byteArrayOf(), 0x18),
            "",
            category = SceneCategory.CLEANER,
            label = StringDecoder.decode(byteArrayOf(), 0xB1),
            buttonText = StringDecoder.decode(byteArrayOf(), 0x21),
            hint = StringDecoder.decode(byteArrayOf(), 0xC9),
            summary = StringDecoder.decode(byteArrayOf(), 0xEE),
            extra = Base64Decoder.decodeWithKey(byteArrayOf(), 0xE6))
    }

    override fun getIconRes(): Int = R.drawable.ic__signaloptimization_function

    /**
     * Each callback suspends for 700 ms and returns true, so the three steps take about 2.1 s if
     * run one after another.
     */
    override fun getDelegate(): Section {
        val items = mutableListOf<NamedCallback>()
        items.add(
            NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 49)) {
                delay(700)
                return@NamedCallback true
            }
        )
        items.add(
            NamedCallback(StringDecoder.decode(byteArrayOf(), 0x6A)) {
                delay(700)
                return@NamedCallback true
            }
        )
        items.add(
            NamedCallback(StringDecoder.decode(byteArrayOf(), 0x62)) {
                delay(700)
                return@NamedCallback true
            }
        )
        // The section takes a decoded title, an empty string and the callbacks in the order they
        // were added.
        return Section(Base64Decoder.decodeWithKey(byteArrayOf(), 0x74), "", items)
    }
}
