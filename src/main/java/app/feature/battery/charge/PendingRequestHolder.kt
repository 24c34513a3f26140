/*
 * Shares one Channel reference, null until set, with atomic access across threads.
 */
package app.feature.battery.charge

import ad.config.NewsConfig.Channel
import java.util.concurrent.atomic.AtomicReference

object PendingRequestHolder {
    @JvmField
    var pendingRequest: AtomicReference<Channel> = AtomicReference()
}
