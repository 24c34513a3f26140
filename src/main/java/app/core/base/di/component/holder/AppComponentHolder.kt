package app.core.base.di.component.holder

/** The app-wide component holder under the name the Lottie loader imports. */
typealias AppComponentHolder = app.common.base.core.library.component.AppComponentHolder
