/*
 * Checks that a value put through one FileDiskKv is read back by a fresh instance, so it persists
 * beyond the object. It also checks that get on a key never written throws NoSuchElementException
 * instead of returning null.
 */
package com.tz.gg.zz.nfs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileDiskKvTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun valuesOutliveTheStoreAndMissingKeysAreReportedAsMissing() {
        FileDiskKv(app).put("feed_page", "{\"items\":[]}")
        assertEquals("{\"items\":[]}", FileDiskKv(app).get("feed_page"))

        runCatching { FileDiskKv(app).get("never_written") }.let {
            // The check compares the exact class, so a subclass of NoSuchElementException would
            // fail it.
            assertEquals(NoSuchElementException::class.java, it.exceptionOrNull()!!.javaClass)
        }
    }
}
