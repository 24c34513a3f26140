/*
 * Holds the Application as a Context. Reading it before assignment throws
 * UninitializedPropertyAccessException.
 */
package app.storage2

import android.app.Application
import android.content.Context

object AppContextHolder {

    lateinit var application: Application

    fun requireApplication(): Application {
        return application
    }

    val context: Context
        get() = requireApplication()
}
