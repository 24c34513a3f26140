package app.context

import android.app.ActivityThread
import android.content.Context

/** The application's context: the Application of the running process. */
val context: Context
    get() = ActivityThread.currentApplication()
