/*
 * Suspends five seconds, then dismisses the owner's guide if one is set.
 */
package app.guide.click

import kotlinx.coroutines.delay

suspend fun SceneViewModel.dismissGuideAfterDelay() {
    delay(5000L)
    owner.action.holder.guide?.dismiss()
}
