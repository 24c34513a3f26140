/*
 * Builds a cleaner scene that asks for a permission and adds a fixed set of ids to the excluded
 * list. onCallback launches a background scan that adds each result's revision to fileSize and
 * counts child entries into cache. It then uses those totals to set skipped, a styled note and a
 * hint on config, and finally runs the optional callback. config.note and config.hint are only
 * assigned after the scan call returns inside the launched block. tryShow asks for the permission
 * and, once it is granted, navigates and then calls resetState.
 */
package app.camera.scene.model

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import base.common.util.size.SizeFormatter
import task.media.ClientFactory
import app.task.registry.TaskRegistry
import app.storage2.ScopeHelper
import app.scenes.guide.R
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.network.ui.navigateWithCallback
import app.text.cipher.Base64Decoder
import app.text.util.helper.TextHelper
import com.vellafen.sceneslib.entity.SceneCategory
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlin.random.Random
import lib.codec.StringDecoder

class QQCleanScene : SceneBase() {
    init {
        // The drawn value is not kept
        (400..700).random(Random)
    }


    override fun getIconRes(): Int {
        return R.drawable.ic_qq_function
    }

    override fun needsPermission(): Boolean {
        return true
    }

    override fun getExcludedIds(): MutableList<Int> {
        // The six ids are appended to the base list without a duplicate check, so an id already
        // present appears twice.
        return super.getExcludedIds().apply {
            addAll(listOf(
                25,
                101,
                1,
                10,
                8,
                16,
            ))
        }
    }

    override fun createConfig(): SceneItem {
        return SceneItem(
            25,
            StringDecoder.decode(byteArrayOf(), 51),
            Base64Decoder.decode(byteArrayOf(), 51),
            Base64Decoder.decode(byteArrayOf(), 87),
            "",
            StringDecoder.decode(byteArrayOf(), 4),
            StringDecoder.decode(byteArrayOf(), 51),
            "",
            StringDecoder.decode(byteArrayOf(), 33),
            category = SceneCategory.CLEANER
        )
    }

    override fun onCallback(callback: (() -> Unit)?) {
        // Both totals are changed inside the task lambda and stay 0 if it never reports a result.
        var fileSize = 0L
        var cache: Long = 0
        ScopeHelper.launch {
            TaskRegistry.getInstance().runTask(ClientFactory.createDefaultClient(enabled = true)) {
                fileSize =fileSize+ it.revision
                it.entries?.forEach {
                    // A null children list counts as zero.
                    cache += it.children?.size ?: 0
                }
            }
            // Neither check sets skipped back to false, so a true value from an earlier state
            // stays true.
            if (!hasInstalledPackage(4)) {
                skipped = true

            }
            // The threshold is 1000 * 1024 = 1,024,000, so a total of exactly 1,024,000 is skipped
            // and 1,024,001 is not.
            if (fileSize <= 1000 * 1024) {
                skipped = true
            }
            // The value and unit are joined with no separator, and the spans below search for this
            // exact text.
            val size =
                SizeFormatter.instance.formatValue(fileSize)+ SizeFormatter.instance.formatUnit(fileSize)
            config.note = SpannableString(if (fileSize == 0L) {
                Base64Decoder.decode(byteArrayOf(), 138)
            } else {
                val builder = StringBuilder()
                TextHelper.appendDecoded(byteArrayOf(), 177, builder, size)
                TextHelper.appendDecodedToString(byteArrayOf(), 219, builder)
            }).apply {
                // A parsed color of 0 leaves the note without any size, color or bold span.
                val color = Color.parseColor(Base64Decoder.decode(byteArrayOf(), 153))
                if (color != 0) {
                    // Only the first occurrence of the size text is styled, and no span is added
                    // if the message does not contain it.
                    val start = this.indexOf(size)
                    if (start >= 0) {
                        // The true flag makes 30 a dip size, not pixels.
                        setSpan(
                            AbsoluteSizeSpan(30, true),
                            start,
                            start + size.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        TextHelper.setColorSpan(
                            color,
                            this,
                            start,
                            start + size.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        TextHelper.setStyleSpan(
                            Typeface.BOLD,
                            this,
                            start,
                            start + size.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }


            config.hint = if (ScenesManager.getInstance().isCurrentBattleOn()) StringDecoder.decode(byteArrayOf(), 226) else formatSizeText(fileSize,cache.toLong())
            // This runs inside the launched block, after note and hint are set.
            callback?.invoke()
        }

    }

    override fun tryShow(context: Context): Boolean {
        ensurePermission(context) {
            if (it) {
                navigateWithCallback(context, StringDecoder.decode(byteArrayOf(), 42)) { }
                resetState()
            }
        }
        // This returns true whether or not the permission is granted, and navigation happens later
        // in the permission callback.
        return true
    }
}
