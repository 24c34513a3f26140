package app.clock.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import java.util.Calendar
import java.util.concurrent.atomic.AtomicBoolean
import common.observable.CallbackList
import common.strings.StringDecoder
import app.scene.SceneViewModel
import app.base.log.ErrorLogger
import app.base.ui.PreAppInstallFragment
import app.text.strings.ResourceStrings

class ClockWidget : PreAppInstallFragment(), SceneViewModel {
    val logger = ErrorLogger.create(StringDecoder.decode(byteArrayOf(), 138))

    class DateFormats {
        var timePattern: String = StringDecoder.decode(byteArrayOf(), 149)

        var datePattern: String = StringDecoder.decode(byteArrayOf(), 32)

        var dayPattern: String = StringDecoder.decode(byteArrayOf(), 125)
    }

    val formats = DateFormats()

    val timeText = CallbackList<CharSequence>()

    val dateText = CallbackList<CharSequence>()

    val dayText = CallbackList<CharSequence>()

    val calendarUpdates = CallbackList<Calendar>()

    val calendarLazy = lazy {
        Calendar.getInstance().also {
            calendarUpdates.setInitial(it)
        }
    }

    val registered = AtomicBoolean()

    val timeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                StringDecoder.decode(byteArrayOf(), 179),
                ResourceStrings.decode(byteArrayOf(), 166),
                -> updateTime()
            }
        }
    }

    fun updateTime() {
        calendar.timeInMillis = System.currentTimeMillis()
        calendarUpdates.publish(calendar)
        timeText.publish(DateFormat.format(formats.timePattern, calendar))
        dateText.publish(DateFormat.format(formats.datePattern, calendar))
        dayText.publish(DateFormat.format(formats.dayPattern, calendar))
    }

    override fun start() {
        if (!registered.compareAndSet(false, true)) return

        val filter = IntentFilter().apply {
            addAction(ResourceStrings.decode(byteArrayOf(), 33))
            addAction(StringDecoder.decode(byteArrayOf(), 27))
        }
        appContext().registerReceiver(timeReceiver, filter)
        logger.log(ResourceStrings.decode(byteArrayOf(), 136))
    }

    override fun stop() {
        if (!registered.compareAndSet(true, false)) return

        appContext().unregisterReceiver(timeReceiver)
        logger.log(StringDecoder.decode(byteArrayOf(), 213))
    }

    val calendar by calendarLazy

    init {
        updateTime()
        start()
    }
}
