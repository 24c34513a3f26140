package app.guide.click

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.guide.view.GuideHelper
import oo0Oo0OO.oO0O0o00.oO0O0o00.o000O0.OooOoO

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
            OooOoO.ooOoO0O0(holder),
            view,
            CacheFileLocator(this)
        )
        return true
    }
}
