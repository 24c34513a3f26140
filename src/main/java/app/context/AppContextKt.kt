/*
 * Top-level getters fetch the application from the app component on each access; Context and
 * Resources2 derive from it.
 */
package app.context

import android.app.Application
import android.content.Context
import android.content.res.Resources
import app.di.component.base.application.holder.AppComponentHolder

val Resources2: Resources
    get() = Application.resources

val Context: Context
    get() = Application.applicationContext

val Application: Application
    get() = AppComponentHolder.baseAppComponent.application()
