package app.base.component

/** The app-wide component holder under the name the vest task dialog's ad listener uses. */
typealias CacheViewModel = AppComponentHolder
