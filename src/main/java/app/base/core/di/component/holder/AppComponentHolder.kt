package app.base.core.di.component.holder

/** The app-wide component holder under the name the vest award dialog uses. */
typealias AppComponentHolder = app.base.component.AppComponentHolder
