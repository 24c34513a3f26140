package app.base.lib.core.app.cache

import com.google.gson.Gson

/** The app-wide component of the game library: the one Gson that its models share. */
object CacheViewModel {
    class BaseAppComponent {
        private val gson by lazy { Gson() }

        fun gson(): Gson = gson
    }

    @JvmStatic
    val baseAppComponent = BaseAppComponent()
}
