/*
 * Pushes fresh content to every placed instance of the TelriNexProvider home-screen widget.
 * update() builds a new HotNewsWidgetViews for each widget id and replaces that widget's views.
 * refreshHotList() leaves the views in place and only tells the launcher that the hot_list
 * collection changed, so its list data reloads. Both methods find widget ids the same way, using
 * the application context from AppContextHolder. Both return false when skipped or when an
 * exception is caught.
 */
package app.telrinex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.os.Build
import app.storage2.AppContextHolder
import app.main.feature.news.R
import app.news.hot.widget.HotNewsWidgetViews
import com.vellafen.apiimpl.news.appwidget.hot.TelriNexProvider

object TelriNexUpdater {

    init {
        oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 196)
    }

    fun update():Boolean{
        var result = false
        // Below Android O the method touches no widget and returns false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
           try{
               val appWidgetManager = getAppWidgetManager(AppContextHolder.context)
               val appWidgetIds =
                   appWidgetManager.getAppWidgetIds(ComponentName(AppContextHolder.context, TelriNexProvider::class.java))
               // A null id array is skipped rather than failing, and result still becomes true.
               if (appWidgetIds != null) {
                   for (appWidgetId in appWidgetIds){
                       appWidgetManager.updateAppWidget(appWidgetId,HotNewsWidgetViews().apply { update() })
                   }
               }
               // True only means no exception was thrown, even when no widget is placed.
               result = true
           }catch (e:Exception){
               e.printStackTrace()
           }
        }
        return result
    }

    fun getAppWidgetManager(context: Context): AppWidgetManager {
        return context.getSystemService(
            AppWidgetManager::class.java
        )
    }

    fun refreshHotList() : Boolean{
        var result = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try{
                val appWidgetManager = getAppWidgetManager(AppContextHolder.context)
                val appWidgetIds =
                    appWidgetManager.getAppWidgetIds(ComponentName(AppContextHolder.context, TelriNexProvider::class.java))
                if (appWidgetIds != null) {
                    for (appWidgetId in appWidgetIds){
                        // Only the collection bound to hot_list is marked stale; the rest of the
                        // remote views stay as update() set them.
                        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.hot_list);
                    }
                }
                result = true
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        return result
    }

}
