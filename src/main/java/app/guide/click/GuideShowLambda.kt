/*
 * Shows a guide over the view through GuideHelper in the holder's viewModelScope, handing it this
 * action wrapped in GuideShowLambda2.
 */
package app.guide.click

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide.view.GuideHelper
import androidx.lifecycle.viewModelScope

/**
 * 显示引导层的行为函数
 */
class GuideShowLambda(
    val holder: GuideHolder,
    val view: View,
    val activity: FragmentActivity
) : () -> Boolean {
    override fun invoke(): Boolean {
        GuideHelper.showGuide(
            holder.viewModelScope,
            view,
            GuideShowLambda2(this)
        )
        // Returns true unconditionally.
        return true
    }
}
