package com.common.core.lib.app.di

import android.content.Context
import app.api.core.ApiClient
import app.storage2.AppContextHolder

/** Holds the app-wide component: its network service client and the Application's context. */
object AppComponentHolder {
    val baseAppComponent = BaseAppComponent()

    class BaseAppComponent {
        val service: ApiClient
            get() = ApiClient.lazyClient

        val context: Context
            get() = AppContextHolder.requireApplication()
    }
}
