package app.core.di

/** The app-wide component, as files of this package read it. */
val baseAppComponent: BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
