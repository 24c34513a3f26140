/*
 * Swaps the fragment's current guide for a new one that highlights holder.view with a prompt image
 * and sends target clicks to DazibaoClickListener. Its visibility listener gets two consumers that
 * share animatorRef and jobRef. One creates and starts a jitter animation, and the other stops it
 * and cancels it.
 */
package app.guide.click

import app.R
import app.guide.view2.ResourceGuideView as ImageComponent
import app.ui.dialog2.ConsumerDialogCallbacks as JitterVisibilityListener
import app.ui.dialog2.SingleClickHandler as TargetClickListener
import com.base.lib.core.common.CacheViewModel.AppComponentHolder as BaseAppHolder
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GuideAfterLayoutLambda(
    val holder: GuideShowAction
) : () -> Unit {
    override fun invoke() {
        // Both refs start null, so the dismiss consumer's stop and cancel do nothing if no
        // animator or job was ever created.
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        animatorRef.element = null
        val jobRef = Ref.ObjectRef<Job?>()
        jobRef.element = null
        holder.holder.guide?.dismiss()
        val fragment = holder.holder
        val activity = holder.activity
        val view = holder.view
        val dismissAction = DazibaoClickListener(this)
        val launchConsumer = GuideLaunchConsumer<Boolean>(this, animatorRef, jobRef)
        val dismissConsumer = GuideDismissConsumer<Boolean>(animatorRef, jobRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setAlpha(0)
        // 8dp corner and padding around the highlighted target
        builder.setHighTargetCorner(
            (BaseAppHolder.baseAppComponent.appContext().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        )
        // Padding uses the same rounding as the corner: at density 2.75, 22 + 0.5 = 22.5, which
        // truncates to 22 px.
        builder.setHighTargetPadding(
            (BaseAppHolder.baseAppComponent.appContext().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        )
        builder.config.outsideTouchable = false
        builder.setAutoDismiss(true)
        builder.setOnVisibilityChangedListener(JitterVisibilityListener(launchConsumer, dismissConsumer))
        builder.setOnGuideClickListener(TargetClickListener(dismissAction))
        builder.addComponent(ImageComponent(R.drawable.dazibao_img_guide_click_2))
        val guide = builder.createGuide(activity)
        guide.show(activity)
        // The guide is stored so that a later run dismisses it first and GuideLaunchConsumer can
        // check that it is still set.
        fragment.guide = guide
    }
}
