package app.feature.core.context

import android.app.Application
import android.content.Context
import app.storage2.AppContextHolder

/** The Application that the program stored at its start. */
fun getApplication(): Application = AppContextHolder.requireApplication()

fun getContext(): Context = AppContextHolder.requireApplication()
