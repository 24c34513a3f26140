/*
 * Defines one scene for the scene framework. createConfig turns keyed decoded strings into a
 * SceneItem whose note highlights a caption, and getDelegate lists named steps that queue scan
 * tasks in TaskRegistry and then pause. buildInfo and getExcludedIds supply fixed values to the
 * base class. delay is a suspend function, so every step lambda runs inside a coroutine.
 */
package com.vellafen.sceneslib.manager.scenes.model

import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.cleanup.CleanupTask
import app.media.apk.scan.InstalledAppScanner
import app.media.apk.scan.InstalledAppsScanTask
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.offline.pages.base.PageTask
import app.pair.SceneItem
import app.pair.Section
import app.scenes.guide.SceneBase
import app.task.registry.TaskRegistry
import app.text.cipher.Base64Decoder
import com.vellafen.sceneslib.R
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import kotlinx.coroutines.delay

class CatonSpeedScenes: SceneBase() {

    override fun createConfig(): SceneItem {
        val title = TelreVex.text.StringDecoder.decode(byteArrayOf(),
            70)
        val subtitle = Base64Decoder.decodeWithKey(byteArrayOf(), 14)
        // The enabled state is read each time createConfig runs, so a rebuilt config picks up the
        // current ScenesManager state.
        val startTag = if (ScenesManager.getInstance().isEnabled()) {
            TelreVex.text.StringDecoder.decode(byteArrayOf(),
                35)
        } else {
            TelreVex.text.StringDecoder.decode(byteArrayOf(),
                11)
        }
        val tag = Base64Decoder.decodeWithKey(byteArrayOf(), 221)
        val status = TelreVex.text.StringDecoder.decode(byteArrayOf(),
            209)
        val style = Base64Decoder.decodeWithKey(byteArrayOf(), 2)
        val content = Base64Decoder.decodeWithKey(byteArrayOf(), 118)
        val caption = Base64Decoder.decodeWithKey(byteArrayOf(), 11)
        val appId = Base64Decoder.decodeWithKey(byteArrayOf(), 43)

        // parseColor throws IllegalArgumentException for a string it cannot parse, which makes
        // createConfig fail.
        val color = Color.parseColor(appId)

        val text = SpannableString(content)

        // A parsed colour equal to Color.TRANSPARENT (0) leaves the note entirely unstyled.
        if(color != Color.TRANSPARENT){
            // indexOf matches only the first occurrence of caption, and -1 (absent) skips styling.
            // For example, a caption of length 4 found at index 5 gets spans over characters 5 to
            // 8.
            val startIndex = content.indexOf(caption)
            if(startIndex >= 0){
                // true makes the 30 a dp size. Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text inserted at either edge is not styled.
                text.setSpan(AbsoluteSizeSpan(30, true),
                    startIndex, startIndex + caption.length,
                    33)
                text.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    startIndex + caption.length,
                    33
                )
                text.setSpan(
                    StyleSpan(Typeface.BOLD),
                    startIndex,
                    startIndex + caption.length,
                    33
                )
            }
        }


        return SceneItem(
            type = 0x10,
            name = title,
            title = subtitle,
            subtitle = startTag,
            icon = "",
            label = tag,
            buttonText = TelreVex.text.StringDecoder.decode(byteArrayOf(),
                3),
            hint = status,
            summary = style,
            note = text
        )

    }

    override fun getIconRes(): Int {
        return R.drawable.ic_slowoptimization_function
    }

    override fun buildInfo(): Credentials {
        // The three IntPair ranges are contiguous: each one starts where the previous one ends,
        // running 0–40, 40–80 and 80–94.
        return Credentials(
            "",TelreVex.text.StringDecoder.decode(byteArrayOf(),
                141), IntPair(0, 40), IntPair(40, 80),
            IntPair(80, 94))
    }

    override fun getDelegate(): Section {

        val items = ArrayList<NamedCallback>()
        items.add(NamedCallback(TelreVex.text.StringDecoder.decode(byteArrayOf(),
            65)) {
            // Queues a single-entry CleanupTask with priority 0x10, no listener and an empty
            // callback, then waits 700 ms before reporting true.
            TaskRegistry.getInstance().addTask(CleanupTask(CleanupTask.Builder().apply {
                setPriority(0x10)
                setEntries(ArrayList<PageTask>().apply {
                    this.add(InstalledAppScanner())
                })
                listener = null
            })) { }
            delay(700)
            true
        })
        items.add(NamedCallback(TelreVex.text.StringDecoder.decode(byteArrayOf(),
            120)) {
            // Same pattern with priority 0x01 and an InstalledAppsScanTask entry.
            TaskRegistry.getInstance().addTask(CleanupTask(CleanupTask.Builder().apply {
                setPriority(0x01)
                setEntries(ArrayList<PageTask>().apply {
                    this.add(
                        InstalledAppsScanTask())
                })
                listener = null
            })) { }
            delay(700)
            true
        })
        // This step queues nothing and only waits before returning true.
        items.add(NamedCallback(Base64Decoder.decodeWithKey(byteArrayOf(), 219)){
            delay(700)
            true
        })
        return Section(TelreVex.text.StringDecoder.decode(byteArrayOf(),
            33), "", items)
    }

    override fun getExcludedIds(): MutableList<Int> {
        // The list from super is changed in place and returned. The ids are appended without a
        // check, so any id already present appears twice.
        val list = super.getExcludedIds()
        list.addAll(listOf(16, 10, 1, 8))
        return list
    }
}
