package com.app.common.context

import android.content.Context
import app.storage2.AppContextHolder

/** The application's context, as the Application stored it at its start. */
fun getContext(): Context = AppContextHolder.requireApplication()
