/*
 * Checks that KvStore's counter starts at 0, reads back a written 7, and is persisted to a shared
 * preferences file named mmkv.default that holds a single entry.
 */
package app.storage3

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KvStoreTest {

    @Test
    fun counterIsWrittenToTheAppsStorageAndReadBack() {
        val store = KvStore.getInstance()
        assertEquals(0, store.readCounter())

        store.writeCounter(7)

        assertEquals(7, store.readCounter())
        // kept in the application's files, not only in memory
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mmkv.default", 0)
        // Exactly one entry: the counter is the only key written to that file during the test.
        assertEquals(1, prefs.all.size)
    }
}
