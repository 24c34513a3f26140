package com.step.flow.core.lifecycle.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.whenStarted
import com.common.kit.app.base.helper.StepRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.suspendCoroutine

/**
 * Adds a step to [runner] that runs [block] once [owner] is started (its views are in place); the step ends when the
 * block resumes the continuation it is given (true to go on). A destroyed owner ends the run.
 */
fun addStep(owner: LifecycleOwner, runner: StepRunner, block: (Continuation<Boolean>) -> Unit) {
    runner.addStep(object : StepRunner.Step() {
        override suspend fun run(): Boolean {
            if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return false
            return owner.lifecycle.whenStarted { suspendCoroutine { block(it) } }
        }
    })
}
