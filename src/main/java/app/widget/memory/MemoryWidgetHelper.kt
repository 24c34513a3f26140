/*
 * Builds the home-screen widget view that shows a percentage as text plus a ring image, and
 * handles asking the launcher to pin that widget. buildViews fills a RemoteViews from the percent,
 * chooses one of twelve ring drawables by ten-point bands, and makes a tap send a broadcast to
 * KeepAliveReceiver. requestPinWidget and hasWidget both ask hasWidgetIds whether
 * MemoryWidgetProvider already has placed instances. Pinning is skipped below Android O or when
 * one is already placed, and its outcome is reported and logged.
 */
package app.widget.memory

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews
import com.vellafen.sceneslib.desktopTools.memory.MemoryWidgetProvider
import app.device.info.LogHelper
import app.storage4.EventReporter
import app.keepalive.KeepAliveReceiver
import app.text.cipher.Base64Decoder
import app.codec.StringDecoder
import app.scenes.res.ResourceIds
import app.scenes.res.ResourceDrawables
import app.scenes.res.LayoutResources

object MemoryWidgetHelper {
    @JvmField
    val instance: MemoryWidgetHelper? = null
    /**
     * Created lazily on the first buildViews call and then reused for every later view, so the
     * click action and target class are fixed by the context of that first call.
     */
    @JvmField
    var clickIntent: Intent? = null

    init {
        Base64Decoder.decode(byteArrayOf(), 236)
    }

    @JvmStatic
    fun buildViews(context: Context, percent: Long): RemoteViews? {
        return try {

            val rv = RemoteViews(context.packageName, LayoutResources.scenes_widget_speed)
            rv.setTextViewText(ResourceIds.percent, """$percent${Base64Decoder.decode(byteArrayOf(), 51)}""")
            // Bands are ten wide, so 45 maps to scenes_cir_6 and 99 to scenes_cir_11; 0, negatives
            // and anything above 100 all fall back to scenes_cir_1.
            val drawable = when (percent) {
                0L -> ResourceDrawables.scenes_cir_1
                in 1..9 -> ResourceDrawables.scenes_cir_2
                in 10..19 -> ResourceDrawables.scenes_cir_3
                in 20..29 -> ResourceDrawables.scenes_cir_4
                in 30..39 -> ResourceDrawables.scenes_cir_5
                in 40..49 -> ResourceDrawables.scenes_cir_6
                in 50..59 -> ResourceDrawables.scenes_cir_7
                in 60..69 -> ResourceDrawables.scenes_cir_8
                in 70..79 -> ResourceDrawables.scenes_cir_9
                in 80..89 -> ResourceDrawables.scenes_cir_10
                in 90..99 -> ResourceDrawables.scenes_cir_11
                100L -> ResourceDrawables.scenes_cir_12
                else -> ResourceDrawables.scenes_cir_1
            }
            rv.setImageViewResource(ResourceIds.percent_icon, drawable)

            val id = ResourceIds.rootView
            val action = KeepAliveReceiver.dataAction
            if (clickIntent == null) {
                clickIntent =
                    Intent(action).setClass(context, KeepAliveReceiver::class.java)
            }
            // A fixed request code 0 with FLAG_UPDATE_CURRENT means every rebuilt view shares one
            // PendingIntent, updated in place rather than duplicated.
            val clickIntent2 = PendingIntent.getBroadcast(
                context, 0,
                clickIntent, PendingIntent.FLAG_UPDATE_CURRENT
            )
            rv.setOnClickPendingIntent(id, clickIntent2)
            rv
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun getWidgetManager(context: Context): AppWidgetManager {

        return context.getSystemService(AppWidgetManager::class.java)
    }

    @JvmStatic
    fun requestPinWidget(context: Context) {

        // requestPinAppWidget exists only from API 26, so older devices silently do nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }

        val appWidgetManager = getWidgetManager(context)
        val myProvider = ComponentName(context, MemoryWidgetProvider::class.java)
        // Avoids prompting the user again when at least one instance is already on the home
        // screen.
        if (hasWidgetIds(appWidgetManager, myProvider)) {
            LogHelper.logEvent(
                Base64Decoder.decode(byteArrayOf(), 48),
                StringDecoder.decode(byteArrayOf(), 56))
            return
        }

        try {

            val pinIntent = Intent().apply {
                action = Base64Decoder.decode(byteArrayOf(), 31)
                setClass(context, KeepAliveReceiver::class.java)
            }

            // The returned flag only says the launcher accepted the request; the broadcast with
            // request code 10086 is sent later, if the widget is actually pinned.
            val success =
                appWidgetManager.requestPinAppWidget(
                    myProvider, null,
                    PendingIntent.getBroadcast(context, 10086, pinIntent, PendingIntent.FLAG_UPDATE_CURRENT))
            EventReporter.reportScreen(success.toString())
            LogHelper.logEvent(
                StringDecoder.decode(byteArrayOf(), 44)
                , Base64Decoder.decode(byteArrayOf(), 238) + success
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun hasWidget(context: Context): Boolean {
        // Below Android O this reports false even if widgets are placed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val appWidgetManager = getWidgetManager(context)
            val myProvider = ComponentName(context, MemoryWidgetProvider::class.java)
            return hasWidgetIds(appWidgetManager, myProvider)
        }
        return false
    }

    @JvmStatic
    fun hasWidgetIds(appWidgetManager: AppWidgetManager, provider: ComponentName): Boolean {
        try {
            val widgetIds = appWidgetManager.getAppWidgetIds(provider)
            // A null or empty id array counts as no widget, and any exception from the manager
            // also ends in false.
            if (widgetIds != null && widgetIds.isNotEmpty()) {
                return true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

}
