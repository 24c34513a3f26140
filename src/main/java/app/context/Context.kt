package app.context

import android.app.ActivityThread
import android.content.Context

/** The application's context, as the running process holds it. */
fun getContext(): Context = ActivityThread.currentApplication()
