/*
 * Defines the scene with id 19. createConfig assembles its SceneItem from runtime-decoded strings,
 * one with a random number from 10 to 20 added, and a note whose keyword is enlarged, coloured and
 * made bold. The two show methods commit either the scene's own fragment or a plain landing
 * fragment into the caller's container through FragmentCommitter.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.process.util.FragmentCommitter
import app.media.Consumer
import app.lib.scenes.R
import app.scenes.guide.SceneBase
import com.vellafen.sceneslib.entity.EnvelopeItem
import app.pair.SceneItem
import app.scenes.landing.LandingFragment
import app.text.cipher.Base64Decoder
import app.text.util.helper.StringBuilderDecoder
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment
import kotlin.random.Random
import support.strings.StringDecoder

/**
 * 红包测试场景（功能 ID: 19）
 */
class EnvelopeTestLanding : SceneBase() {

    /**
     * A lateinit property, so reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var landingItems: List<EnvelopeItem>

    override fun getIconRes(): Int {
        return R.drawable.ic_redpacket_function
    }

    override fun getExcludedIds(): MutableList<Int> {
        // 追加 19
        return super.getExcludedIds().apply {
            // Adds this scene's own id, the same 19 passed to SceneItem below, to the list the
            // parent returns.
            addAll(listOf(19))
        }
    }

    override fun createConfig(): SceneItem {
        // Every text field is produced at runtime by a decoder call instead of a literal, and is
        // passed to SceneItem positionally in this order.
        val label = StringDecoder.decode(byteArrayOf(), 36)
        val title = StringDecoder.decode(byteArrayOf(), 35)
        val subtitle = Base64Decoder.decodeWithKey(byteArrayOf(), 109)
        val description = StringDecoder.decode(byteArrayOf(), 13)
        val tip = Base64Decoder.decodeWithKey(byteArrayOf(), 21)
        val hint = StringDecoder.decode(byteArrayOf(), 175)
        // The builder holds a decoded prefix followed by an inclusive random integer, for example
        // prefix plus "14", and is handed to decodeAppend below.
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 29))
            .append((10..20).random(Random))
        val randomTip = StringBuilderDecoder.decodeAppend(byteArrayOf(), 120, builder)
        val buttonText = StringDecoder.decode(byteArrayOf(), 85)
        val content = StringDecoder.decode(byteArrayOf(), 176)
        val keyword = Base64Decoder.decodeWithKey(byteArrayOf(), 147)
        // Color.parseColor throws IllegalArgumentException for an unrecognised colour string; a
        // parsed value of 0 skips the highlighting.
        val keywordColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), 144))
        val spannable = SpannableString(content)
        // 关键词放大、着色并加粗
        if (keywordColor != 0) {
            // indexOf gives -1 when the keyword is absent, leaving the note unstyled; with the
            // keyword at index 4 and length 7 the spans cover [4, 11).
            val start = content.indexOf(keyword)
            if (start >= 0) {
                val end = keyword.length + start
                // The flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, and the size is 30 dip.
                spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                StringBuilderDecoder.setColorSpan(keywordColor, spannable, start, keyword.length + start, 33)
                StringBuilderDecoder.setStyleSpan(1, spannable, start, keyword.length + start, 33)
            }
        }
        // The id comes first positionally, and the styled text goes only into the named note
        // argument.
        return SceneItem(
            19,
            label,
            title,
            subtitle,
            description,
            tip,
            hint,
            randomTip,
            buttonText,
            note = spannable
        )
    }

    override fun showFragment(activity: FragmentActivity, container: ViewGroup, onFinished: Consumer<Boolean>) {
        // The fragment receives onFinished, so it reports when it is done.
        val fragment = EnvelopeTestFragment.newInstance(onFinished)
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            fragment,
            container.id,
            ""
        )
    }

    /**
     * Commits a new LandingFragment into the same container, with the same manager call and empty
     * tag as showFragment.
     */
    override fun showLanding(activity: FragmentActivity, container: ViewGroup, config: ScenesLandingStyle) {
        FragmentCommitter.commitFragment(
            activity.supportFragmentManager,
            LandingFragment(),
            container.id,
            ""
        )
    }

}
