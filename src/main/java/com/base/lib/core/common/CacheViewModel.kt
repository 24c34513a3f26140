/*
 * Gives access to the application context through one shared component, and reads the screen
 * height and status bar height from the system resources.
 */
package com.base.lib.core.common

import android.content.Context
import android.content.res.Resources
import app.storage2.AppContextHolder

/** The common library's app component (the application's context) and the display's measures. */
object CacheViewModel {
    object AppComponentHolder {
        class BaseAppComponent {
            fun appContext(): Context = AppContextHolder.requireApplication()
        }

        @JvmStatic
        val baseAppComponent = BaseAppComponent()
    }

    object ScreenInfo {
        /**
         * Reads the system resources' metrics, not an activity's.
         */
        @JvmStatic
        fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels

        @JvmStatic
        fun statusBarHeight(): Int {
            val resources = Resources.getSystem()
            // Looks up the platform's status_bar_height dimension by name. When it is not found
            // the id is 0, and the method answers 0.
            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (id > 0) resources.getDimensionPixelSize(id) else 0
        }
    }
}
