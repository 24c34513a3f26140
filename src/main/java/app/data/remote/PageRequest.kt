package app.data.remote

import android.content.Context
import app.context.context
import io.reactivex.rxjava3.core.Single

/** The app's store of saved pages of data (key to JSON text), kept in shared preferences; saves run when subscribed. */
class PageRequest private constructor() {
    private val prefs by lazy { context.getSharedPreferences("page_store", Context.MODE_PRIVATE) }

    fun save(key: String, value: String): Single<PageResponse> = Single.fromCallable {
        prefs.edit().putString(key, value).commit()
        PageResponse(key, value)
    }

    companion object {
        private val store by lazy { PageRequest() }

        @JvmStatic
        fun instance(): PageRequest = store
    }
}
