/*
 * Gives out one Settings and one Disk through [instance]; each of them looks its preferences file
 * up again on every access, through the registered application.
 */
package client.store

import android.content.Context
import android.content.SharedPreferences
import app.storage2.AppContextHolder
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The client's key-value stores, each in its own preferences file: [settings] answers through RxJava, [disk] reads
 * and writes at once (off the main thread).
 */
class StoreHolder private constructor() {

    class Settings {
        /**
         * Resolved on each use, so the application must be registered before the first call, not
         * before construction.
         */
        private val prefs: SharedPreferences get() = open("client.settings")

        fun getLong(key: String, defaultValue: Long): Single<Long> =
            Single.fromCallable { prefs.getLong(key, defaultValue) }

        /**
         * commit() writes synchronously once the Completable is subscribed, on whichever scheduler
         * the caller subscribes on.
         */
        fun putLong(key: String, value: Long): Completable =
            Completable.fromAction { prefs.edit().putLong(key, value).commit() }
    }

    class Disk {
        /**
         * Offered for callers to run the blocking reads and writes on; Disk does not switch to it
         * by itself.
         */
        val dispatcher: CoroutineDispatcher = Dispatchers.IO

        private val prefs: SharedPreferences get() = open("client.disk")

        fun getString(key: String): String = prefs.getString(key, "") ?: ""

        fun putString(key: String, value: String) {
            prefs.edit().putString(key, value).commit()
        }
    }

    private val settings = Settings()
    private val disk = Disk()

    fun settings(): Settings = settings

    fun disk(): Disk = disk

    companion object {
        @JvmStatic
        val instance = StoreHolder()

        private fun open(name: String): SharedPreferences =
            AppContextHolder.requireApplication().getSharedPreferences(name, Context.MODE_PRIVATE)
    }
}
