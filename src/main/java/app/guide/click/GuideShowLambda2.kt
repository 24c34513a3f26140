/*
 * Dismisses the fragment's current guide and shows a new one over holder.view with a prompt image
 * and a clickable component. Target clicks go to PerformClickListener, outside clicks go to
 * ReportClickListener, and clicks on the component go to DismissClickListener. Auto-dismiss is
 * off. LifecycleBindConsumer and DismissConsumer share guideRef, an animator holder that starts
 * null, through the visibility listener.
 */
package app.guide.click

import app.R
import app.guide.view2.ClickableGuideView as ClickableComponent
import app.guide.view2.ResourceGuideView as ImageComponent
import app.ui.dialog2.DialogCallbacks as GuideVisibilityListener
import app.ui.dialog2.ClickRouter as TargetAndOutsideClickListener
import com.base.lib.core.common.CacheViewModel.AppComponentHolder as BaseAppHolder
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlin.jvm.internal.Ref

class GuideShowLambda2(
    val holder: GuideShowLambda
) : () -> Unit {
    override fun invoke() {
        val guideRef = Ref.ObjectRef<BaseAnimator?>()
        guideRef.element = null
        // Dismisses any guide still showing before the new one replaces it in fragment.guide.
        holder.holder.guide?.dismiss()
        val fragment = holder.holder
        val activity = holder.activity
        val view = holder.view
        val targetClickAction = PerformClickListener(this)
        // ReportClickListener is used as an object rather than constructed, so it holds no
        // reference to this lambda.
        val outsideClickAction = ReportClickListener
        val componentClickAction = DismissClickListener(this)
        val showConsumer = LifecycleBindConsumer<Boolean>(this, guideRef)
        val dismissConsumer = DismissConsumer<Boolean>(guideRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setAlpha(178)
        // 8dp corner and padding around the highlighted target
        builder.setHighTargetCorner(
            (BaseAppHolder.baseAppComponent.appContext().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        )
        // Padding uses the same pixel rounding as the corner: at density 3.0, 24 + 0.5 = 24.5,
        // which gives 24 px.
        builder.setHighTargetPadding(
            (BaseAppHolder.baseAppComponent.appContext().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        )
        builder.config.outsideTouchable = false
        builder.setAutoDismiss(false)
        builder.setOnVisibilityChangedListener(GuideVisibilityListener(showConsumer, dismissConsumer))
        builder.setOnGuideClickListener(TargetAndOutsideClickListener(targetClickAction, outsideClickAction))
        builder.addComponent(ImageComponent(R.drawable.dazibao_img_guide_click_1))
        builder.addComponent(ClickableComponent(componentClickAction))
        val guide = builder.createGuide(activity)
        guide.show(activity)
        fragment.guide = guide
    }
}
