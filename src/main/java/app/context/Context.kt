package app.context

import android.app.ActivityThread
import android.content.Context
import android.content.res.Resources

/** The application's context: the Application of the running process. */
val context: Context
    get() = ActivityThread.currentApplication()

/** The application's resources, in the call form that files import. */
fun getResources2(): Resources = Resources2
