/*
 * Declares the hooks a host calls for enabling, for lifecycle events, and for ad-request and
 * media-info events, each of which receives a Context.
 */
package app.playback.model

import android.content.Context
import app.ad.status.AdRequest

interface ServiceCallback {
    fun setEnabled(enabled: Boolean)
    fun onCreate()
    fun onDestroy()
    fun onResume()
    fun onPause()
    fun onAdd(context: Context, adRequest: AdRequest)
    fun onRemove(context: Context, adRequest: AdRequest)
    fun onBind(context: Context, adRequest: AdRequest)
    fun onConnect(context: Context, mediaInfo: MediaInfo)
    fun onDisconnect(context: Context, mediaInfo: MediaInfo)
}
