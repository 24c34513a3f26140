/*
 * Wraps a single Step and forwards run to it, suspending until it returns.
 */
package com.vellafen.sceneslib.ui.scenes.model.ap

import com.common.kit.app.base.helper.StepRunner.Step

internal class StepRunner(
    val stepRunner: Step
) {
    suspend fun run() {
        stepRunner.run()
    }
}
