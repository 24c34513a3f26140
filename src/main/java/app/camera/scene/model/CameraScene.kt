/*
 * Defines a SceneBase subclass that supplies the scene's credentials, excluded ids, config item,
 * icon and a section of three steps. Most of its visible text comes from StringCipher or
 * TextCipher decode calls, each given its own number. createConfig builds a SceneItem with id 6
 * whose note is a SpannableString styled around a keyword. getDelegate builds a Section whose
 * three callbacks each suspend for 700 ms and then report true.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import app.R
import app.pair.Credentials
import app.pair.IntPair
import app.pair.NamedCallback
import app.pair.Section
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.text.cipher.StringCipher
import app.text.cipher.TextCipher
import app.text.span.SpanHelper
import kotlinx.coroutines.delay

class CameraScene : SceneBase() {
    override fun buildInfo() = Credentials(
        "",
        StringCipher.decode(byteArrayOf(), 22),
        null,
        IntPair(0, 35),
        null,
    )

    /**
     * Adds 6, the same id that createConfig gives its SceneItem, to the parent's list; apply
     * changes that list in place and returns it.
     */
    override fun getExcludedIds(): MutableList<Int> =
        super.getExcludedIds().apply {
            addAll(mutableListOf(6))
        }

    override fun createConfig(): SceneItem {
            val title = TextCipher.decode(byteArrayOf(), 93)
            val name = StringCipher.decode(byteArrayOf(), 188)
            val subtitle = TextCipher.decode(byteArrayOf(), 38)
            val actionText = TextCipher.decode(byteArrayOf(), 204)
            val manufacturer = StringCipher.decode(byteArrayOf(), 69)
            val detail = TextCipher.decode(byteArrayOf(), 55)
            val protocol = StringCipher.decode(byteArrayOf(), 66)
            val content = TextCipher.decode(byteArrayOf(), 25)
            val keyword = StringCipher.decode(byteArrayOf(), 167)
            val highlightColor = Color.parseColor(TextCipher.decode(byteArrayOf(), 53))
            val text = SpannableString(content)
            // выделяем первое вхождение ключевого слова в тексте
            if (highlightColor != 0) {
                val start = content.indexOf(keyword)
                // indexOf returns -1 when the keyword is absent, and the text is then left
                // unstyled.
                if (start >= 0) {
                    val end = keyword.length + start
                    // For example, a keyword of length 3 found at index 4 gives the range [4, 7).
                    // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and true makes the size 30 dp.
                    text.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                    SpanHelper.setColorSpan(highlightColor, text, start, keyword.length + start, 33)
                    SpanHelper.setStyleSpan(1, text, start, keyword.length + start, 33)
                }
            }
            // Arguments are matched to SceneItem's parameters by position, with an empty fifth
            // value; only the styled text is passed by name, as note.
            return SceneItem(
                6,
                title,
                name,
                subtitle,
                "",
                actionText,
                manufacturer,
                detail,
                protocol,
                note = text)
        }

    override fun getIconRes(): Int = R.drawable.ic_camera_function

    override fun getDelegate(): Section {
            val items = mutableListOf<NamedCallback>().apply {
                add(
                    NamedCallback(
                        TextCipher.decode(byteArrayOf(), 56)
                    ) {
                        // delay is a suspend call, so this callback must run inside a coroutine.
                        // It can be cancelled during the wait and otherwise always returns true.
                        delay(700)
                        true
                    }
                )
                add(
                    NamedCallback(
                        StringCipher.decode(byteArrayOf(), 51)
                    ) {
                        delay(700)
                        true
                    }
                )
                add(
                    NamedCallback(
                        StringCipher.decode(byteArrayOf(), 14)
                    ) {
                        delay(700)
                        true
                    }
                )
            }
            // The title is decoded, the second field is empty, and the list holds the three steps
            // in the order they were added.
            return Section(
                StringCipher.decode(byteArrayOf(), 129),
                "",
                items,
            )
        }
}
