package app.context

import android.content.res.Resources

/** The application's resources, in the call form that files import. */
fun getResources2(): Resources = Resources2
