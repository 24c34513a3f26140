package com.vellafen.sceneslib.ui.scenes.model.ap

import com.work.task.step.core.flow.Step

internal class StepRunner(
    val stepRunner: Step
) {
    suspend fun run() {
        stepRunner.execute()
    }
}
