/*
 * Scene definition on SceneBase: createConfig builds a CLEANER-category SceneItem whose note is
 * the decoded content with one decoded phrase styled, buildInfo supplies Credentials carrying two
 * integer pairs, and getDelegate gives a Section of three named suspend steps.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.R
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.SceneItem
import app.pair.Section
import app.scenes.guide.SceneBase
import app.text.cipher.Base64Decoder
import app.text.span.SpanHelper
import codec.strings.StringDecoder
import com.vellafen.sceneslib.entity.SceneCategory
import kotlinx.coroutines.delay

class PowerSaveScenes: SceneBase() {
    override fun getIconRes(): Int {
        return R.drawable.ic_saving_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        val mutable = super.getExcludedIds()
        // 22 matches the first SceneItem argument in createConfig; 2 joins it in the inherited
        // exclusion list.
        mutable.addAll(listOf(22, 2))
        return mutable
    }
    override fun createConfig(): SceneItem {
        val content = StringDecoder.decodeString(byteArrayOf(),
            64)
        val highlight = Base64Decoder.decodeWithKey(byteArrayOf(),
            179)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, which
        // fails the whole createConfig call.
        val highlightColor = Color.parseColor(StringDecoder.decodeString(byteArrayOf(),
            32))
        val spannable = SpannableString(content)
        // Emphasize the highlighted part of the content
        if (highlightColor != 0) {
            val start = content.indexOf(highlight)
            if (start >= 0) {
                // Example: content "abcXYZ" and highlight "XYZ" give start 3 and end 6, and all
                // three spans cover that range.
                val end = highlight.length + start
                // The true flag makes 30 a dp size; 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so
                // text inserted at either edge stays unstyled.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                SpanHelper.setColorSpan(highlightColor, spannable, start, highlight.length + start, 33)
                SpanHelper.setStyleSpan(1, spannable, start, highlight.length + start, 33)
            }
        }
        // The note is the spannable even when no span was applied, so it always carries the full
        // content.
        return SceneItem(
            22,
            Base64Decoder.decodeWithKey(byteArrayOf(),
                37),
            StringDecoder.decodeString(byteArrayOf(),
                189),
            StringDecoder.decodeString(byteArrayOf(),
                125),
            "",
            StringDecoder.decodeString(byteArrayOf(),
                192),
            StringDecoder.decodeString(byteArrayOf(),
                200),
            StringDecoder.decodeString(byteArrayOf(),
                202),
            StringDecoder.decodeString(byteArrayOf(),
                35),
            category = SceneCategory.CLEANER,
            note = spannable
        )
    }

    override fun buildInfo(): Credentials {
        // The two pairs meet at 68, giving the adjacent ranges 0 to 68 and 68 to 114.
        return Credentials(
            "",
            Base64Decoder.decodeWithKey(byteArrayOf(),
                254),
            null,
            IntPair(0, 68),
            IntPair(68, 114),
        )
    }

    override fun getDelegate(): Section {
        return Section(
            Base64Decoder.decodeWithKey(byteArrayOf(),
                176),
            "",
            mutableListOf<NamedCallback>().apply {
                add(
                    NamedCallback(
                        StringDecoder.decodeString(byteArrayOf(),
                            199),
                    ) {
                        // Each step suspends 700 ms and then answers true, about 2.1 s in total if
                        // the three run one after another.
                        delay(700)
                        true
                    }
                )

                add(
                    NamedCallback(
                        StringDecoder.decodeString(byteArrayOf(),
                            57),
                    ) {
                        delay(700)
                        true
                    }
                )

                add(
                    NamedCallback(
                        StringDecoder.decodeString(byteArrayOf(),
                            73),
                    ) {
                        delay(700)
                        true
                    }
                )
            }
        )
    }
}
