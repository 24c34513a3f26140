package core.framework.base.app.di.holder

/** The app-wide component holder under the name the vest task dialog uses. */
typealias AppComponentHolder = app.base.di.AppComponentHolder

/** The display's size under the name the vest task dialog uses. */
typealias ScreenInfo = app.framework.android.widget.util.screen.ScreenInfo
