/*
 * Builds text around a random number from 1 to 10, and each built piece feeds the next. The number
 * seeds title, title is appended into bodyBuilder, and bodyBuilder yields title2. The host token
 * then gets a decoded body, and its title is set to what NotificationSender.send returns.
 */
package app.news.popup

import android.graphics.Color
import app.notify.NotificationSender
import app.text.builder.ByteTextBuilder
import app.text.cipher.ResourceStrings

class PopupTextTask(private val host: FileRef) {

    operator fun invoke() {
        // Title text is built around a random number between 1 and 10
        val randomInt = (1..10).random()
        val builder = StringBuilder().append(randomInt)
        val title = ByteTextBuilder.build(byteArrayOf(), 32, builder)
        val bodyBuilder = StringBuilder()
        ByteTextBuilder.append(byteArrayOf(), 104, bodyBuilder, title)

        val title2 = ByteTextBuilder.build(byteArrayOf(), 7, bodyBuilder)

        host.getToken().body = ResourceStrings.decode(byteArrayOf(), 233)
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a color
        // format it recognises.
        host.getToken().title =
            NotificationSender.send(
                title2, arrayOf(title),
                Color.parseColor(ResourceStrings.decode(byteArrayOf(), 79))
            )
    }
}
