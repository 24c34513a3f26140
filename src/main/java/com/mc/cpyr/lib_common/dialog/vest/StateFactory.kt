/*
 * Creates a new GuideAnimator on every call, serving as AwardDialog's lazy stateHolder
 * initializer.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.common.lib.base.award.GuideAnimator

object StateFactory : () -> GuideAnimator {
    override fun invoke(): GuideAnimator {

        return GuideAnimator()
    }
}
