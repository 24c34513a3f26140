package app.base.util

import android.content.Context
import androidx.core.content.ContextCompat
import app.storage2.resolveColorPrimary

/** Colours of the app's theme. */
object ResourceColors {
    /** The theme's primary colour (its colorPrimary, else the app's colorPrimary colour). */
    fun primary(context: Context): Int = ContextCompat.getColor(context, resolveColorPrimary(context))
}
