/*
 * Builds the cleaner scene with id 21 and fills in its note and hint by scanning in a coroutine.
 * Scan responses add `revision` to a running size and the child count of each entry to a file
 * count. Afterwards the scene is marked skipped when a package check fails or the size is small,
 * the size text is highlighted inside the note, and the caller's callback runs. `tryShow` asks for
 * permission and, if it is granted, navigates and resets state.
 */
package app.camera.scene.manager.scenes.model

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import base.common.util.size.SizeFormatter
import app.storage2.ScopeHelper
import app.cleanup.CleanupTask
import task.media.ClientFactory
import app.camera.scene.model.ScenePostcardInitializer
import app.network.ui.navigateWithCallback
import app.task.registry.TaskRegistry
import app.camera.scene.R
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.text.cipher.base.impl.StringDecoder
import app.text.helper.span.TextHelpers
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import core.strings.TextDecoder

/**
 * Scene for cleaning WeChat files: scans them and shows the cleanable size.
 */
open class WechatCleanScenes : SceneBase() {
    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            // The list includes 21, the id this scene gives itself in `createConfig`.
            addAll(listOf(21, 100, 1, 10, 8, 16))
        }
    }

    override fun createConfig(): SceneItem {
        // The drawn number is not used.
        (400..700).random()
        return SceneItem(
            21,
            StringDecoder.decode(byteArrayOf(), 86),
            StringDecoder.decode(byteArrayOf(), 156),
            TextDecoder.decode(byteArrayOf(), 215),
            "",
            StringDecoder.decode(byteArrayOf(), 86),
            TextDecoder.decode(byteArrayOf(), 111),
            "",
            TextDecoder.decode(byteArrayOf(), 172),
            category = SceneCategory.CLEANER
        )
    }

    override fun onCallback(callback: (() -> Unit)?) {
        // Both counters are captured by the scan callback and read only after `runTask` returns.
        var totalTaskSize = 0L
        var fileCount = 0L
        ScopeHelper.launch {
            // Scan the files and add up their total size and count
            TaskRegistry.getInstance().runTask(
                task = ClientFactory.createLightClient(needAccumulator = true),
                callback = { response ->
                    totalTaskSize += response.revision
                    response.entries?.forEach { entry ->
                        fileCount += entry.children?.size ?: 0
                    }
                }
            )
            if (!hasInstalledPackage(2)) {
                skipped = true
            }
            // The threshold is 1024 * 1000 = 1,024,000 bytes, so a total of 900,000 marks the
            // scene skipped. A zero total is skipped too, yet its note is still built below.
            if (totalTaskSize <= 1024 * 1000) {
                skipped = true
            }
            val fileSize =
                SizeFormatter.instance.formatValue(totalTaskSize) +
                        SizeFormatter.instance.formatUnit(totalTaskSize)
            // A zero total gets fixed text with no size, so `indexOf` below returns -1 and no
            // spans are set.
            val content = if (totalTaskSize == 0L) {
                TextDecoder.decode(byteArrayOf(), 220)
            } else {
                val builder = StringBuilder()
                TextHelpers.appendDecoded(byteArrayOf(), 205, builder, fileSize)
                TextHelpers.appendDecodedAndBuild(byteArrayOf(), 137, builder)
            }
            // The highlight works only if the formatted size appears verbatim in the note text.
            val keyword = fileSize.toString()
            val color = Color.parseColor(TextDecoder.decode(byteArrayOf(), 103))
            val note = SpannableString(content)
            // Highlight the size inside the note: larger, colored and bold
            if (color != 0) {
                val start = content.indexOf(keyword)
                if (start >= 0) {
                    val end = keyword.length + start
                    // The size is 30 in dp units because of `true`. Flag 33 is
                    // `SPAN_EXCLUSIVE_EXCLUSIVE`, so text typed at either edge stays outside the
                    // span.
                    note.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    TextHelpers.setColorSpan(color, note, start, keyword.length + start, 33)
                    TextHelpers.setStyleSpan(1, note, start, keyword.length + start, 33)
                }
            }
            config.note = note
            // When the manager reports cleanable, the hint is fixed text; otherwise it is built
            // from both the byte total and the file count.
            val number = if (ScenesManager.getInstance().isCleanable()) {
                TextDecoder.decode(byteArrayOf(), 207)
            } else {
                formatSizeText(totalTaskSize, fileCount)
            }
            config.hint = number
            // This runs inside the coroutine, after the note and hint are set.
            callback?.invoke()
        }
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_wechat_function
    }

    override fun tryShow(context: Context): Boolean {
        ensurePermission(context) { granted ->
            if (granted) {
                navigateWithCallback(
                    context,
                    route = StringDecoder.decode(byteArrayOf(), 28),
                    callback = ScenePostcardInitializer
                )
                resetState()
            }
        }
        // The result is true whether or not permission is granted, because the check finishes
        // later in the lambda.
        return true
    }
}
