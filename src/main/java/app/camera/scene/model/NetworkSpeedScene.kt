/*
 * Defines a scene that hands the base scene class an info record, extra excluded ids, a config
 * item, an icon and a section of three named steps. Each step suspends for 700 ms and then reports
 * success, so the three steps take about 2.1 s when run one after another. The config item ends in
 * a label carrying a random number from 10 to 20, picked again on every createConfig call.
 */
package app.camera.scene.model

import app.R
import app.scenes.guide.SceneBase
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.Section
import app.pair.SceneItem
import core.strings.builder.BuilderCipher
import core.strings.cipher.StringCipher
import guard.text.ByteDecoder
import kotlinx.coroutines.delay

class NetworkSpeedScene : SceneBase() {
    /**
     * The three IntPair values are the adjacent ranges 0–40, 40–120 and 120–151, each starting
     * where the previous one ends.
     */
    override fun buildInfo(): Credentials {
        return Credentials(
            "",
            StringCipher.decode(byteArrayOf(), 169),
            IntPair(0, 40),
            IntPair(40, 120),
            IntPair(120, 151)
        )
    }

    /**
     * Appends ids 4 and 9 to whatever the base list holds, keeping the base exclusions; nothing
     * removes duplicates, so an id the base already lists would appear twice.
     */
    override fun getExcludedIds(): MutableList<Int> {
        val list = super.getExcludedIds()
        list += listOf(4, 9)
        return list
    }

    /**
     * Id 4 is also one of the ids this scene adds in getExcludedIds.
     */
    override fun createConfig(): SceneItem {
        return SceneItem(
            4,
            ByteDecoder.decode(byteArrayOf(), 135),
            ByteDecoder.decode(byteArrayOf(), 59),
            ByteDecoder.decode(byteArrayOf(), 11),
            "",
            StringCipher.decode(byteArrayOf(), 32),
            ByteDecoder.decode(byteArrayOf(), 127),
            // decoded prefix followed by a random number in 10..20
            BuilderCipher.decodeAppended(
                byteArrayOf(), 152,
                StringBuilder()
                    .append(ByteDecoder.decode(byteArrayOf(), 103))
                    .append((10..20).random())
            ),
            StringCipher.decode(byteArrayOf(), 68),
            extra = ByteDecoder.decode(byteArrayOf(), 166)
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_networkacceleration_function
    }

    override fun getDelegate(): Section {
        val list = mutableListOf<NamedCallback>()
        // Each callback only waits 700 ms and returns true, so none of the three steps can report
        // failure.
        list += NamedCallback(ByteDecoder.decode(byteArrayOf(), 8)) {
            delay(700)
            true
        }
        list += NamedCallback(StringCipher.decode(byteArrayOf(), 225)) {
            delay(700)
            true
        }
        list += NamedCallback(ByteDecoder.decode(byteArrayOf(), 213)) {
            delay(700)
            true
        }
        return Section(ByteDecoder.decode(byteArrayOf(), 121), "", list)
    }
}
