/*
 * Builds one guide scene card: createConfig turns decoded texts into a type-2 SceneItem whose note
 * is a styled title, and showFragment puts a CoolDownFragment into the host container. buildInfo
 * returns a Credentials made from a decoded title and two integer ranges, and getExcludedIds adds
 * to the parent's exclusion list. Each method is an independent override of SceneBase; they share
 * no fields.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.media.Consumer
import app.scenes.guide.R
import app.pair.Credentials
import app.pair.IntPair
import app.pair.SceneItem
import app.cooldown.model.CoolDownFragment
import app.scenes.guide.SceneBase
import app.process.util.FragmentCommitter
import app.text.cipher.Base64Decoder
import app.text.span.SpanHelper
import support.text.StringDecoder

class CoolingFunctionCard : SceneBase() {
    override fun createConfig(): SceneItem {
        val title = Base64Decoder.decodeWithKey(byteArrayOf(), 214)
        val subtitle = Base64Decoder.decodeWithKey(byteArrayOf(), 44)
        val buttonText = StringDecoder.decode(byteArrayOf(), 40)
        val contentType = Base64Decoder.decodeWithKey(byteArrayOf(), 126)
        val summary = Base64Decoder.decodeWithKey(byteArrayOf(), 98)
        val timeText = StringDecoder.decode(byteArrayOf(), 251)
        val socialText = StringDecoder.decode(byteArrayOf(), 116)
        val appName = Base64Decoder.decodeWithKey(byteArrayOf(), 19)
        val notificationTitle = StringDecoder.decode(byteArrayOf(), 51)
        val notificationContent = StringDecoder.decode(byteArrayOf(), 32)
        val colorValue = StringDecoder.decode(byteArrayOf(), 53)
        // Color.parseColor throws IllegalArgumentException for a string it can't parse, so a bad
        // colour value stops createConfig instead of skipping the highlight.
        val color = Color.parseColor(colorValue)

        // 将标题中匹配到的文字放大、着色并加粗
        val spannableStr = SpannableString(notificationTitle)
        if (color != Color.TRANSPARENT) {
            val index =
                notificationTitle.indexOf(notificationContent)
            // No spans are added when the content is not found in the title. For example, title
            // "Cool 5°C" with content "5°C" gives index 5, so the spans cover 5 to 8.
            if (index >= 0) {
                // The true flag makes 30 a dp size, so it scales with screen density.
                spannableStr.setSpan(
                    AbsoluteSizeSpan(30, true),
                    index,
                    notificationContent.length + index,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // All three spans use the same exclusive range, so text inserted at either edge is
                // not styled.
                SpanHelper.setColorSpan(color, spannableStr, index, notificationContent.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                SpanHelper.setStyleSpan(1, spannableStr, index, notificationContent.length + index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return SceneItem(
            2,
            title,
            subtitle,
            buttonText,
            contentType,
            summary,
            timeText,
            socialText,
            appName,
            note = spannableStr)
    }

    override fun getIconRes(): Int {
      return R.drawable.ic_cooling_function
    }

    override fun showFragment(activity: FragmentActivity, container: ViewGroup, loadingCallback: Consumer<Boolean>) {
        CoolDownFragment.newInstance(loadingCallback).let {
            // The fragment is attached by the container's view id, so the container needs an id
            // the fragment manager can resolve.
            activity.supportFragmentManager.let { fragmentManager ->
                FragmentCommitter.commitFragment(fragmentManager, it, container.id, "")
            }
        }
    }

    override fun buildInfo(): Credentials {
        val id = ""
        val title = Base64Decoder.decodeWithKey(byteArrayOf(), 8)
        // The second pair starts at 66, exactly where the first pair ends.
        val slot = IntPair(0, 66)
        val priceId = IntPair(66, 92)
        return Credentials(id, title, null, slot, priceId)
    }

    override fun getExcludedIds(): MutableList<Int> {
        // Appends 2 and 13 to the parent's list in place and returns that same list; an id already
        // present ends up listed twice.
        return super.getExcludedIds().apply {
            addAll(
               listOf(2, 13)
            )
        }
    }
}
