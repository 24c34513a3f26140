/*
 * Builds the container view for an ad slot. A subclass supplies the slot info through
 * createLayoutParams and the attach step through attachView. createView picks a view builder by
 * slot position, wraps the built view in an AdContainerLayout and copies the slot settings onto
 * that container. attachView is run only after the container has had a layout pass.
 */
package ad.view.render

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.ui.builder.ViewBuilder
import ad.slot.AdSlotInfo
import ad.log.status.ActivityHolder
import androidx.lifecycle.LifecycleOwner
import app.ad.reward.dispatch.RewardAdReporter
import app.text.cipher.core.decode.StringDecoder
import com.vellafen.apiimpl.ad.widget.AdContainerLayout
import common.cipher.TextDecoder
import common.widget.style.DefaultAdViewBuilder
import common.widget.style.WechatCleanScenes
import java.lang.ref.SoftReference

internal abstract class AdViewProvider {
    companion object {
        init {
            // 解码结果未使用
            TextDecoder.decode(byteArrayOf(), 86)
        }
    }

    abstract fun getType(): String
    internal var viewRef: SoftReference<View>? = null

    internal fun createView(
        title: String,
        host: ActivityHolder,
        defaultAdViewProvider: ViewBuilder?,
        sceneViewProvider: ViewBuilder?,
        reporter: RewardAdReporter
    ): View {
        // The context comes from the holder's host, so when the soft-referenced host has been
        // reclaimed there is no context and view creation fails here.
        val context = host.getContext() ?: throw Exception(StringDecoder.decode(byteArrayOf(), 144))

        val adSlot = createLayoutParams(
            context,
            title, host.getActivity() as? FragmentActivity, reporter
        )
        // Slot position 4 takes the scene builder and any other position takes the default
        // builder; a null argument falls back to a new built-in builder of the matching kind.
        val viewProvider = if (adSlot.position == 4) {
            sceneViewProvider ?: WechatCleanScenes()
        } else {
            defaultAdViewProvider ?: DefaultAdViewBuilder()
        }

        val adLayout = AdContainerLayout(context)
        // 布局完成后再挂载广告视图
        if (adLayout.isLaidOut && !adLayout.isLayoutRequested) {
            attachView()
        } else {
            // A newly constructed container has normally not been laid out yet, so this listener
            // is the usual path; it removes itself first so attachView runs on the first layout
            // change only.
            adLayout.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    attachView()
                }
            })
        }

        val view = viewProvider.buildView(context, adLayout, adSlot)

        // Padding that the builder set on its view moves to the container and is cleared on the
        // view, so it is applied once: a view padded 16,8,16,8 gives the container 16,8,16,8 and
        // the view 0,0,0,0.
        adLayout.setPadding(
            view.getPaddingStart(),
            view.getPaddingTop(),
            view.getPaddingEnd(),
            view.getPaddingBottom()
        )
        view.setPadding(0, 0, 0, 0)
        // The slot's layout id, max count and position are copied so the container carries the
        // slot settings, and scale starts at 1.
        adLayout.layoutId = adSlot.layoutId
        adLayout.maxCount = adSlot.maxCount
        adLayout.position = adSlot.position
        adLayout.scale = 1f
        adLayout.addView(view)
        return adLayout
    }

    internal abstract fun attachView(): Boolean

    internal abstract fun createLayoutParams(
        context: Context,
        title: String, adMain: LifecycleOwner?,
        reporter: RewardAdReporter
    ): AdSlotInfo
}
