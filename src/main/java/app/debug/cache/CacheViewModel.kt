package app.debug.cache

/** The cache module's way to the app-wide component. */
object CacheViewModel {
    @JvmField
    val AppComponentHolder = app.framework.base.app.di.holder.AppComponentHolder
}
