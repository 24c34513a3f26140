/*
 * Declares two hooks that take a context and intent and return an Int.
 */
package app.callback

import android.content.Context
import android.content.Intent

interface RouteInterceptor {
    fun beforeRoute(context: Context, intent: Intent): Int
    fun afterRoute(context: Context, intent: Intent): Int
}
