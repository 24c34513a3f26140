package app.data.store.rx.core.impl.kv

import com.google.gson.Gson
import android.content.Context
import app.storage2.AppContextHolder
import io.reactivex.rxjava3.core.Completable

/** The configs kept as JSON in their own preferences file. */
object ConfigStores {
    class Store {
        private val gson = Gson()

        fun save(key: String, value: Any): Completable =
            Completable.fromAction {
                AppContextHolder.requireApplication().getSharedPreferences("config.stores", Context.MODE_PRIVATE)
                    .edit().putString(key, gson.toJson(value)).commit()
            }
    }

    private val store = Store()

    @JvmStatic
    fun getStore(): Store = store
}
