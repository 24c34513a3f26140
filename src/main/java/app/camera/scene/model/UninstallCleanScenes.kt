package app.camera.scene.model

import app.R
import app.cleanup.CleanupTask
import app.media.ItemSection
import app.media.apk.scan.InstalledAppScanner
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.Section
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.storage2.ScopeHelper
import app.task.registry.TaskRegistry
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay
import kotlin.random.Random

class UninstallCleanScenes : SceneBase() {
    override fun getExcludedIds(): MutableList<Int> =
        super.getExcludedIds().apply {
            addAll(arrayOf(1, 10, 16).asList())
        }

    override fun getIconRes(): Int =
        R.drawable.ic_residue_function

    override fun getDelegate(): Section {
        return Section(StringDecoder.decode(byteArrayOf(), 222),
            "",
            arrayListOf(NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 84)) {
                TaskRegistry.getInstance()
                    .addTask(CleanupTask(CleanupTask.Builder().setPriority(16)
                        .setListener(null)
                        .setEntries(arrayListOf(InstalledAppScanner()))),
                        {

                        })

                delay(700)
                true
            }, NamedCallback(
                Base64Decoder.decodeWithKey(
                    byteArrayOf(), 164
                )
            ) {
                delay(700)
                true
            }, NamedCallback(
                StringDecoder.decode(
                    byteArrayOf(), 248
                )
            ) {
                delay(700)
                true
            })
        )
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun buildInfo(): Credentials {
        return Credentials(
            "",
            Base64Decoder.decodeWithKey(byteArrayOf(), 48),
            IntPair(0, 37),
            IntPair(37, 87),
            IntPair(87, 137)
        )
    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            8,
            StringDecoder.decode(byteArrayOf(), 177),
            StringDecoder.decode(byteArrayOf(), 115),
            Base64Decoder.decodeWithKey(byteArrayOf(), 166),
            "",
            StringDecoder.decode(byteArrayOf(), 31),
            StringDecoder.decode(byteArrayOf(), 185),
            "",
            Base64Decoder.decodeWithKey(byteArrayOf(), 78),
            extra = StringDecoder.decode(byteArrayOf(), 31)
        )
    }

    override fun onCallback(block: (() -> Unit)?) {
        var fileSize = 0L
        var filterSize = 0L
        ScopeHelper.launch {
            var it = ItemSection()
            TaskRegistry.getInstance().runTask(CleanupTask(CleanupTask.Builder()
                .setPriority(16).setListener(null)
                .setEntries(arrayListOf(InstalledAppScanner())))) { result ->
                it = result
            }


            it.entries?.forEach {
                filterSize += it.children?.size?.toLong() ?: 0L
                fileSize += it.count
            }
            val hint = config::hint
            hint.set(
                when {
                    ScenesManager.getInstance().isPro() -> {
                        Base64Decoder.decodeWithKey(byteArrayOf(), 37)
                    }

                    // nothing found: show a random size and count instead
                    else -> formatSizeText(
                        if(fileSize == 0L) (10 * 1024 * 1024..15 * 1024 * 1024).random(Random).toLong() else fileSize,
                        if(filterSize == 0L) (400..700).random(Random).toLong() else filterSize
                    )
                }
            )
            block?.invoke()
        }
    }
}
