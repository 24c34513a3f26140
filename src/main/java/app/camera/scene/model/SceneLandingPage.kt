/*
 * Defines a scene whose screens depend on whether ScenesManager is in simple mode. In simple mode
 * it keeps one recent id and commits its own fragments for both the landing and the guide.
 * Otherwise it leaves the ids and the guide to SceneBase. createConfig builds a SceneItem with id
 * 12, a randomised text and a spannable note. showFragment hosts a NetworkTestFragment in
 * contentView.
 */
package app.camera.scene.model

import android.graphics.Color
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.vellafen.sceneslib.entity.ScenesLandingStyle
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.media.Consumer
import app.process.util.FragmentCommitter
import com.scenes.core.R
import app.pair.Credentials
import app.pair.IntPair
import app.pair.SceneItem
import app.scenes.guide.SceneBase
import app.scenes.landing.header.report.LandingHeaderFragment as SceneListFragment
import app.scenes.landing.header.report.LandingHeaderReportFragment
import app.networktest.coroutines.NetworkTestFragment
import app.text.cipher.Base64Decoder
import com.text.span.util.ByteTextBuilder
import o0O0ooO0.oOoOo0oo.oO0O0o00
import common.util.list.shuffledList

class SceneLandingPage : SceneBase() {
    override fun buildInfo(): Credentials {
        return Credentials(
            "",
            oO0O0o00.oo00Oo00(byteArrayOf(), 223),
            IntPair(0, 33),
            IntPair(33, 52),
            IntPair(52, 69)
        )
    }

    override fun refreshIds(): List<Int> {
        val managerRecentIds: List<Int> =
            if (ScenesManager.getInstance().isSimpleMode()) {
                // take(1) keeps at most the first element of the shuffled list, so an empty
                // recentIds yields an empty list rather than failing.
                recentIds.shuffledList().take(1)
            } else {
                super.refreshIds()
            }
        return managerRecentIds
    }


    override fun getExcludedIds(): MutableList<Int> {
        // Appends to the list handed out by the base class itself
        val list = super.getExcludedIds() as MutableList<Int>
        // 12 is the same id that createConfig gives this scene's own SceneItem.
        list.addAll(mutableListOf(12))
        return list
    }

    override fun showFragment(
        activity: FragmentActivity,
        contentView: ViewGroup,
        callback: Consumer<Boolean>
    ) {
        // The callback goes to NetworkTestFragment.create and is not invoked here. The fragment is
        // committed into the container whose id matches contentView, with an empty tag.
        val fragment = NetworkTestFragment.create(callback)
        FragmentCommitter.commitFragment(activity.supportFragmentManager, fragment, contentView.id, "")
    }

    override fun createConfig(): SceneItem {
        val config: SceneItem =
            SceneItem(
                12,
                oO0O0o00.oo00Oo00(byteArrayOf(), 114),
                oO0O0o00.oo00Oo00(byteArrayOf(), 206),
                oO0O0o00.oo00Oo00(byteArrayOf(), 201),
                oO0O0o00.oo00Oo00(byteArrayOf(), 187),
                oO0O0o00.oo00Oo00(byteArrayOf(), 19),
                oO0O0o00.oo00Oo00(byteArrayOf(), 87),
                ByteTextBuilder.appendDecoded(
                    byteArrayOf(),
                    53,
                    StringBuilder()
                        .append(oO0O0o00.oo00Oo00(byteArrayOf(), 8))
                        .append((10..20).random())
                ),
                oO0O0o00.oo00Oo00(byteArrayOf(), 109),
                note = run {
                    val text = Base64Decoder.decode(byteArrayOf(), 146)
                    val highlight = Base64Decoder.decode(byteArrayOf(), 84)
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, and that exception would escape createConfig.
                    val color = Color.parseColor(Base64Decoder.decode(byteArrayOf(), 224))
                    val spannable = SpannableString(text)
                    // Enlarge, tint and embolden the highlighted part of the text
                    if (color != 0) {
                        // indexOf returns -1 when the highlight is absent, which leaves the text
                        // unstyled. Only the first occurrence is styled.
                        val start = text.indexOf(highlight)
                        if (start >= 0) {
                            // End is exclusive. If the highlight starts at 4 and is 3 characters
                            // long, end is 7 and characters 4 to 6 are spanned.
                            val end = highlight.length + start
                            // The true argument makes the size 30 dip rather than pixels. Flag 33
                            // is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge
                            // is not styled.
                            spannable.setSpan(AbsoluteSizeSpan(30, true), start, end, 33)
                            ByteTextBuilder.setColorSpan(color, spannable, start, highlight.length + start, 33)
                            ByteTextBuilder.setStyleSpan(1, spannable, start, highlight.length + start, 33)
                        }
                    }
                    spannable
                }
            )

        return config
    }

    override fun showLanding(
        activity: FragmentActivity,
        contentView: ViewGroup,
        style: ScenesLandingStyle
    ) {
        if (ScenesManager.getInstance().isSimpleMode()) {
            // The style argument is not used here. Only the mode decides which fragment fills
            // contentView.
            FragmentCommitter.commitFragment(activity.supportFragmentManager, SceneListFragment(), contentView.id, "")
        } else {
            FragmentCommitter.commitFragment(activity.supportFragmentManager, LandingHeaderReportFragment(), contentView.id, "")

        }
    }

    override fun showGuide(activity: FragmentActivity, contentView: ViewGroup, style: ScenesLandingStyle) {
        if (ScenesManager.getInstance().isSimpleMode()){
            // In simple mode the guide shows LandingHeaderReportFragment, the same fragment the
            // landing uses outside simple mode.
            FragmentCommitter.commitFragment(activity.supportFragmentManager, LandingHeaderReportFragment(), contentView.id, "")
        } else {
            super.showGuide(activity, contentView, style)
        }
    }

    override fun getIconRes(): Int {
        return R.drawable.ic_velocity_function
    }

}
