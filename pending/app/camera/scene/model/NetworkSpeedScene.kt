package app.camera.scene.model

import app.R
import app.camera.scene.QQCacheStandardScene
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.Section
import app.pair.SceneItem
import core.strings.builder.BuilderCipher
import core.strings.cipher.StringCipher
import guard.text.ByteDecoder
import kotlinx.coroutines.delay

class NetworkSpeedScene : QQCacheStandardScene() {
    override fun buildInfo(): Credentials {
        return Credentials(
            moduleLabel = "",
            appDisplayName = StringCipher.decode(byteArrayOf(), 169),
            permissionRange = IntPair(0, 40),
            targetPackage = IntPair(40, 120),
            coreSuiteRange = IntPair(120, 151)
        )
    }

    override fun getExcludedIds(): MutableList<Int> {
        val list = super.getExcludedIds()
        list += listOf(4, 9)
        return list
    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            targetId = 4,
            coreMarker = ByteDecoder.decode(byteArrayOf(), 135),
            modulesFileName = ByteDecoder.decode(byteArrayOf(), 59),
            configBuilder = ByteDecoder.decode(byteArrayOf(), 11),
            versionName = "",
            extraPath = StringCipher.decode(byteArrayOf(), 32),
            imageName = ByteDecoder.decode(byteArrayOf(), 127),
            // decoded prefix followed by a random number in 10..20
            scanMarker = BuilderCipher.decodeAppended(
                byteArrayOf(), 152,
                StringBuilder()
                    .append(ByteDecoder.decode(byteArrayOf(), 103))
                    .append((10..20).random())
            ),
            testName = StringCipher.decode(byteArrayOf(), 68),
            extraSettings = ByteDecoder.decode(byteArrayOf(), 166)
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_networkacceleration_function
    }

    override fun getDelegate(): Section {
        val list = mutableListOf<NamedCallback>()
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
