package app.device.core.context

import android.content.Context

/** The application's context. */
fun getContext(): Context = app.context.getContext()
