package com.common.core.lib.app.di

import app.api.core.ApiClient

/** Holds the app-wide component: its network service client. */
object AppComponentHolder {
    val baseAppComponent = BaseAppComponent()

    class BaseAppComponent {
        val service: ApiClient
            get() = ApiClient.lazyClient
    }
}
