package app.guide.click

import app.R
import app.guide.component.ImageComponent
import app.listener.JitterVisibilityListener
import app.listener.TargetClickListener
import base.app.BaseAppHolder
import com.mc.cpyr.guide.Guide
import com.vellafen.baselib.view.anim.BaseAnimator
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

class GuideAfterLayoutLambda(
    val holder: GuideHolder
) : () -> Unit {
    override fun invoke() {
        val animatorRef = Ref.ObjectRef<BaseAnimator?>()
        animatorRef.element = null
        val jobRef = Ref.ObjectRef<Job?>()
        jobRef.element = null
        holder.fragment.guide?.dismiss()
        val fragment = holder.fragment
        val activity = holder.activity
        val view = holder.view
        val dismissAction = DismissAction(this)
        val launchConsumer = GuideLaunchConsumer<Boolean>(this, animatorRef, jobRef)
        val dismissConsumer = GuideDismissConsumer<Boolean>(animatorRef, jobRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setAlpha(0)
        // 8dp corner and padding around the highlighted target
        builder.setHighTargetCorner(
            (BaseAppHolder.baseAppComponent.appContext().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        )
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
        fragment.guide = guide
    }
}
