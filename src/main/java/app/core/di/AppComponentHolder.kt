package app.core.di

import android.app.Application
import android.content.Context
import app.context.context as appContext

/** The app-wide component: the application and its context. */
class BaseAppComponent(val application: Application) {
    val context: Context
        get() = application

    fun context(): Context = application

    fun provideContext(): Context = application
}

/** Holds the app-wide component. */
object AppComponentHolder {
    val baseAppComponent: BaseAppComponent
        get() = BaseAppComponent(appContext as Application)
}
