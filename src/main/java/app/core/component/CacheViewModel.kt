package app.core.component

/** The storage loaders' way to the app-wide component. */
object CacheViewModel {
    @JvmField
    val AppComponentHolder = app.base.di.AppComponentHolder
}
