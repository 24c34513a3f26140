/*
 * Builds a battery popup whose body shows a remaining time estimated from the current battery
 * level, with that time coloured, plus two actions. The estimate is computed once, in init, and
 * kept in remainingText. So buildData shows the level read when the popup was constructed, not the
 * level at display time.
 */
package app.news.popup

import android.graphics.Color
import app.ads.model.Section
import app.ads.model.Task
import app.ads.model.Token
import app.battery.BatteryMonitor
import app.codec.ByteTextBuilder
import app.feed.list.ui.NewsPopupIds
import app.news.PopupConfigBase
import app.text.ResourceStrings
import app.ui.text.TextHighlighter
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

class PowerOutPopup : PopupConfigBase() {
    private val remainingText: String
    override fun getTemplateId(): Int = NewsPopupIds.news_tp_pop_power_out
    init {
        // Scales 27h13m by the battery level and splits the result into hours and minutes
        val fullMs = TimeUnit.HOURS.toMillis(27L)
        // Example at level 50: 1,633 minutes is 97,980,000 ms. Half of that is 48,990,000 ms,
        // which is 816 whole minutes, or 13 hours and 36 minutes.
        val cooldownMs = Math.round((TimeUnit.MINUTES.toMillis(13L) + fullMs).toDouble() * BatteryMonitor.status.level / 100.0)
        val totalMinutes = cooldownMs / 1000L / 60L
        val hours = totalMinutes / 60L
        val minutes = totalMinutes - hours * 60L
        // Hours appear only when non-zero, joined to the minutes by a decoded separator, so at
        // level 0 the text is just 0.
        remainingText = if (hours > 0L) "$hours${ResourceStrings.decode(byteArrayOf(), 219)}$minutes"
        else "$minutes"
    }
    override fun buildData(): Token {
        // The highlighted phrase is the time plus the same trailing character appended here, so it
        // matches the end of body exactly.
        val body = "${ResourceStrings.decode(byteArrayOf(), 237)}$remainingText\u949f"
        return Token(
            4,
            ResourceStrings.decode(byteArrayOf(), 30),
            ResourceStrings.decode(byteArrayOf(), 34),
            "",
            ResourceStrings.decode(byteArrayOf(), 173),
            ResourceStrings.decode(byteArrayOf(), 200),
            TextHighlighter.highlight(
                body,
                arrayOf("$remainingText\u949f"),
                Color.parseColor(ByteTextBuilder.decode(byteArrayOf(), 215))
            ),
            ResourceStrings.decode(byteArrayOf(), 242),
            ""
        ).apply { layoutIndex = 14 }
    }
    override fun getActions(): Section {
        val actions = mutableListOf<Task>()
        // Only the first action logs a tracker event. Both actions wait 700 ms and then report
        // true.
        actions += Task(ByteTextBuilder.decode(byteArrayOf(), 5), suspend {
            getTracker().track(ByteTextBuilder.decode(byteArrayOf(), 23))
            delay(700)
            true
        })
        actions += Task(ResourceStrings.decode(byteArrayOf(), 245), suspend {
            delay(700)
            true
        })
        return Section(ResourceStrings.decode(byteArrayOf(), 186), "", actions)
    }
}
