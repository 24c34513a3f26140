package com.kit.core.ui.page.init

import android.app.Activity
import app.debug.cache.AppProxy

/** The home page's start: once it is up, the app's deferred init task is started. */
object ActivityInitializer {
    fun init(activity: Activity) {
        if (!activity.isFinishing) AppProxy.startInitTask()
    }
}
