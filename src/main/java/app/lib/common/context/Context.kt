package app.lib.common.context

import android.content.Context
import app.storage2.AppContextHolder

/** The application's context, as the Application stored it at the program's start. */
fun getContext(): Context = AppContextHolder.requireApplication()
