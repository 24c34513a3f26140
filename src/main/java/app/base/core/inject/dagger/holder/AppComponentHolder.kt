package app.base.core.inject.dagger.holder

/** The app-wide component holder under the name the lock module imports. */
typealias AppComponentHolder = app.base.component.AppComponentHolder
