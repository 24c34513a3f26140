package app.data.remote

import android.content.Context
import app.context.context
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The app's store of saved pages of data (key to JSON text, with the time each was stored), kept in shared
 * preferences; saves and reads run when subscribed.
 */
class PageRequest private constructor() {
    private val prefs by lazy { context.getSharedPreferences("page_store", Context.MODE_PRIVATE) }
    private val times by lazy { context.getSharedPreferences("page_store.time", Context.MODE_PRIVATE) }

    fun save(key: String, value: String): Single<PageResponse> = Single.fromCallable {
        val now = System.currentTimeMillis()
        prefs.edit().putString(key, value).commit()
        times.edit().putLong(key, now).commit()
        PageResponse(key, value, now)
    }

    /** Stores [value] as JSON under [key]. */
    fun request(key: String, value: Any): Single<PageResponse> = save(key, gson.toJson(value))

    /** A read of the value stored under [key]. */
    fun read(key: String): Read = Read(key, null)

    inner class Read(private val key: String, private val default: PageResponse?) {
        /** What the read gives when nothing is stored under the key. */
        fun defaultValue(value: PageResponse): Read = Read(key, value)

        /** The stored value, else the default (a read without either fails). */
        fun observe(): Observable<PageResponse> = Observable.fromCallable {
            val stored = prefs.getString(key, null)
            if (stored != null) PageResponse(key, stored, times.getLong(key, 0L))
            else default ?: throw NoSuchElementException("nothing stored under $key")
        }
    }

    companion object {
        private val store by lazy { PageRequest() }
        private val gson = Gson()

        @JvmStatic
        fun instance(): PageRequest = store

        @JvmStatic
        fun getService(): PageRequest = store
    }
}
