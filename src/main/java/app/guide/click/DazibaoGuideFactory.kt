/*
 * Supplies a new DazibaoGuide each time it is invoked; GuideHolder uses it as a lazy initializer.
 */
package app.guide.click

import com.vellafen.module.dazibao.manager.DazibaoGuide

object DazibaoGuideFactory : () -> DazibaoGuide {
    override fun invoke() = DazibaoGuide()
}
