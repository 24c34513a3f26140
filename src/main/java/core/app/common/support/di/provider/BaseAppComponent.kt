package core.app.common.support.di.provider

import app.base.component.AppComponentHolder

/** The app-wide component (the Application stored at the program's start). */
val baseAppComponent: AppComponentHolder.BaseAppComponent
    get() = AppComponentHolder.baseAppComponent
