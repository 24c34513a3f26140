package app.context

import android.content.Context

/** The application's context, in the call form that files import. */
fun getContext(): Context = context
