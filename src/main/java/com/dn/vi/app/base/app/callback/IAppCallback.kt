package com.dn.vi.app.base.app.callback

import android.app.Application
import android.content.Context

/**
 * One piece of the Application's start-up: the Application hands each of its callbacks its own lifecycle calls,
 * in the order of [getPriority] (highest first); a callback whose [isAsync] is true runs its [onCreate] off the
 * main thread.
 */
interface IAppCallback {

    fun attachBaseContext(application: Application, context: Context)

    fun onCreate(application: Application)

    fun onTerminate(application: Application)

    fun onLowMemory(application: Application) {
    }

    fun onConfigurationChanged(application: Application) {
    }

    fun onTrimMemory(application: Application, level: Int)

    fun isAsync(): Boolean

    fun getPriority(): Int
}
