package app.gallery.base.context

import android.content.Context
import app.storage2.AppContextHolder

/** The Application's context, stored at the program's start. */
fun getContext(): Context = AppContextHolder.requireApplication()
