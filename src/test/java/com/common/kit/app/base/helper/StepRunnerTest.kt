/*
 * Drives StepRunner with test steps that log their names. One test checks that a step returning
 * false or throwing skips the later steps and calls onError. The other checks that a 50 ms limit
 * calls onTimeout while a step is still delaying.
 */
package com.common.kit.app.base.helper

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StepRunnerTest {

    /**
     * Each step logs its name before acting, so the log shows exactly which steps began; a step
     * named "boom" throws instead of answering.
     */
    private fun step(log: MutableList<String>, name: String, answer: Boolean) = object : StepRunner.Step() {
        override suspend fun run(): Boolean {
            log += name
            if (name == "boom") error("step failed")
            return answer
        }
    }

    @Test
    fun aStepThatAnswersFalseOrThrowsEndsTheRunThroughOnError() = runBlocking {
        for (stopper in listOf("stop", "boom")) {
            val log = mutableListOf<String>()
            val runner = StepRunner(null)
            runner.onError = Runnable { log += "error" }
            runner.addStep(step(log, "first", true))
            runner.addStep(step(log, stopper, false))
            runner.addStep(step(log, "never", true))
            runner.start()
            assertEquals(listOf("first", stopper, "error"), log)
        }
    }

    @Test
    fun aRunThatOutlastsItsTimeEndsThroughOnTimeout() = runBlocking {
        var timedOut = false
        val runner = StepRunner(50)
        runner.onTimeout = Runnable { timedOut = true }
        runner.addStep(object : StepRunner.Step() {
            override suspend fun run(): Boolean {
                kotlinx.coroutines.delay(5_000)
                return true
            }
        })
        runner.start()
        assertEquals(true, timedOut)
    }
}
