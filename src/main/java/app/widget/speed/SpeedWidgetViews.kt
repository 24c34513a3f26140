/*
 * Builds the speed widget's RemoteViews from a byte count. The views hold a text label, a progress
 * bar scaled against a maximum kept in KvStore, and two buttons that send broadcasts to
 * KeepAliveReceiver. Any exception while building returns null instead of views.
 */
package app.widget.speed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.keepalive.KeepAliveReceiver
import app.device.info.TrafficMonitor
import app.storage4.KvStore
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import net.sandroidtmr.tuvctsalgebra.ktt.R
import kotlin.math.max

object SpeedWidgetViews {

    init {
        StringDecoder.decode(byteArrayOf(), 163)
    }

    fun buildViews(context: Context, totalBytes: Long): RemoteViews? {
        return try {
            val remoteViews = RemoteViews(context.packageName, R.layout.kqo)
            remoteViews.setTextViewText(
                R.id.n2p,
                "${TrafficMonitor.sizeLabel(totalBytes)} ${TrafficMonitor.formatBytes(totalBytes)}"
            )

            val store  = KvStore.getInstance()
            // The scale is the larger of the stored value and the current count, so for
            // non-negative counts the bar stays at or below 100.
            val maxVal = max(
                store.mmkv.decodeLong(Base64Decoder.decode(byteArrayOf(), 28), 0L),
                totalBytes
            )
            // This holds only when the current count is at least the stored value, and in that
            // case the count is written back.
            if (totalBytes >= maxVal) {
                store.mmkv.encode(Base64Decoder.decode(byteArrayOf(), 205), maxVal)
            }
            // For example, 300 bytes against a maximum of 1200 gives 0.25 × 100 = 25 percent.
            remoteViews.setProgressBar(
                R.id.dq5,
                100,
                ((totalBytes * 1.0F / maxVal) * 100).toInt(),
                false
            )

            remoteViews.setOnClickPendingIntent(
                R.id.ffa,
                createPendingIntent(context, KeepAliveReceiver.stopAction)
            )
            remoteViews.setOnClickPendingIntent(
                R.id.std,
                createPendingIntent(context, KeepAliveReceiver.foregroundAction)
            )
            remoteViews
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Both buttons use request code 0, and their differing actions keep the two intents distinct;
     * FLAG_UPDATE_CURRENT reuses a matching PendingIntent and updates it.
     */
    fun createPendingIntent(context: Context, action: String): PendingIntent {
        val intent = Intent(action)
        intent.setClass(context, KeepAliveReceiver::class.java)
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        return pendingIntent
    }
}
