/*
 * Logs each Boolean it receives through LogTag, appended to a decoded message; AdInfoObserver
 * hands it to FragmentHost.whenReady.
 */
package ad.bridge.activity

import app.logging.core.log
import app.media.Consumer
import app.strings.codec.ResourceStrings
import app.ui.host.fragment.LogTag
import support.strings.StringDecoder

internal object BooleanLogConsumer : Consumer<Boolean> {
    override fun accept(bool: Boolean) {
        LogTag.instance.log(
            ResourceStrings.decode(byteArrayOf(), 32),
            StringDecoder.decode(byteArrayOf(), 87) + bool
        )
    }
}
