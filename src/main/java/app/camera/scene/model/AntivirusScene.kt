package app.camera.scene.model

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.scenes.lib.R
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import app.scenes.guide.SceneBase
import app.text.span.SpanHelper
import app.text.cipher.Base64Decoder
import TelreVex.text.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

class AntivirusScene : SceneBase() {
    override fun buildInfo(): Credentials {
        return Credentials("", StringDecoder.decode(byteArrayOf(), 3), null, IntPair(0, 0x3F), IntPair(0x3F, (0x3F + 30)))
    }

    override fun getExcludedIds(): MutableList<Int> {
        return super.getExcludedIds().apply {
            addAll(listOf(23))
        }
    }

    override fun createConfig(): SceneItem {
        val sceneName: String = StringDecoder.decode(byteArrayOf(), 127)
        val sceneTitle: String = Base64Decoder.decodeWithKey(byteArrayOf(), 160)
        val sceneDesc: String = StringDecoder.decode(byteArrayOf(), 233)
        val actionText: String = StringDecoder.decode(byteArrayOf(), 44)
        val resultTitle: String = StringDecoder.decode(byteArrayOf(), 226)
        val resultDesc: String = Base64Decoder.decodeWithKey(byteArrayOf(), 81)
        val guideText: String = StringDecoder.decode(byteArrayOf(), 147)
        val category: SceneCategory = SceneCategory.CLEANER
        val content: String = Base64Decoder.decodeWithKey(byteArrayOf(), 111)
        val highlight: String = Base64Decoder.decodeWithKey(byteArrayOf(), 178)
        val highlightColor: Int = Color.parseColor(Base64Decoder.decodeWithKey(byteArrayOf(), 139))

        val spannable: SpannableString = SpannableString(content)

        // Enlarge, colour and bold the highlighted part of the content
        if (highlightColor != 0) {
            val start: Int = content.indexOf(highlight)
            if (start >= 0) {
                spannable.setSpan(
                    AbsoluteSizeSpan(30, true), start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                SpanHelper.setColorSpan(highlightColor, spannable, start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(android.graphics.Typeface.BOLD, spannable, start, start + highlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        return SceneItem(
            23,
            sceneName,
            sceneTitle,
            sceneDesc,
            "",
            actionText,
            resultTitle,
            resultDesc,
            guideText,
            category = category,
            note = spannable
        )
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_antivirus_function
    }

    override fun getDelegate(): Section {
        return buildList<NamedCallback> {
            add(
                NamedCallback(
                    title = Base64Decoder.decodeWithKey(byteArrayOf(), 181),
                    callback = {
                        delay(700)
                        true
                    }
                )
            )
            add(
                NamedCallback(
                    title = Base64Decoder.decodeWithKey(byteArrayOf(), 167),
                    callback = {
                        delay(700)
                        true
                    }
                )
            )
            add(
                NamedCallback(
                    title = StringDecoder.decode(byteArrayOf(), 180),
                    callback = {
                        delay(700)
                        true
                    }
                )
            )
        }.let { callbacks ->
            Section(StringDecoder.decode(byteArrayOf(), 131), "", callbacks)
        }
    }
}
