package app.guide.click

import app.R
import app.guide.component.ClickableComponent
import app.guide.component.ImageComponent
import app.listener.GuideVisibilityListener
import app.listener.TargetAndOutsideClickListener
import base.app.BaseAppHolder
import com.mc.cpyr.guide.Guide
import kotlin.jvm.internal.Ref

class GuideShowLambda2(
    val holder: GuideLayoutHolder
) : () -> Unit {
    override fun invoke() {
        val guideRef = Ref.ObjectRef<Guide?>()
        guideRef.element = null
        holder.fragment.guide?.dismiss()
        val fragment = holder.fragment
        val activity = holder.activity
        val view = holder.view
        val targetClickAction = TargetClickAction(this)
        val outsideClickAction = OutsideClickAction
        val componentClickAction = ComponentClickAction(this)
        val showConsumer = GuideShowLambda<Boolean>(this, guideRef)
        val dismissConsumer = DismissConsumer<Boolean>(guideRef)
        val builder = Guide.Builder()
        builder.setTargetView(view)
        builder.setAlpha(178)
        // 8dp corner and padding around the highlighted target
        builder.setHighTargetCorner(
            (BaseAppHolder.baseAppComponent.appContext().resources.displayMetrics.density * 8.0f + 0.5f).toInt()
        )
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
