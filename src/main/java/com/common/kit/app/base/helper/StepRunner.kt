package com.common.kit.app.base.helper

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs its steps one after the other; each step answers true to go on. A step that answers false or throws ends
 * the run through [onError]; with a [timeoutMillis], a run that outlasts it ends through [onTimeout].
 */
class StepRunner(private val timeoutMillis: Long?) {

    /** One step: its work, true when the next step may run. */
    abstract class Step {
        abstract suspend fun run(): Boolean
    }

    /** Hands a step's answer back to the runner, once. */
    class StepContinuation(private val continuation: Continuation<Boolean>) {
        private var resumed = false

        fun resume(value: Boolean) {
            if (!resumed) {
                resumed = true
                continuation.resume(value)
            }
        }
    }

    private val steps = ArrayList<Step>()

    var onError: Runnable? = null

    var onTimeout: Runnable? = null

    fun addStep(step: Step) {
        steps.add(step)
    }

    suspend fun start() {
        if (timeoutMillis == null) {
            runSteps()
        } else if (withTimeoutOrNull(timeoutMillis) { runSteps() } == null) {
            onTimeout?.run()
        }
    }

    private suspend fun runSteps() {
        for (step in steps.toList()) {
            val goOn = try {
                step.run()
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                false
            }
            if (!goOn) {
                onError?.run()
                return
            }
        }
    }
}
