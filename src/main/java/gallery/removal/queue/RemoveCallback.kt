/*
 * Bridges one removal's Boolean outcome back to the queue: it forwards the removed item, or null,
 * to the caller's consumer and then asks the manager to start the next pending task.
 */
package gallery.removal.queue

import android.content.Context
import app.network.log.Log2
import app.media.Consumer
import app.gallery.model.MediaItem
import app.text.cipher.core.impl.StringDecoder
import app.text.helper.core.impl.TextHelper
import codec.strings.StringCodec

class RemoveCallback(
    val task: RemoveQueueManager.RemoveTask,
    val manager: RemoveQueueManager,
    val context: Context,
    val callback: Consumer<MediaItem?>
) : Consumer<Boolean> {

    override fun accept(success: Boolean) {
        Log2.log(
            StringCodec.decode(byteArrayOf(), 178),
            StringDecoder.decode(byteArrayOf(), 177) + task.data.mediaId +
                StringCodec.decode(byteArrayOf(), 119) + success
        )

        // The consumer gets task.data on this branch and null on the other, so callers learn which
        // item was removed.
        if (TextHelper.isTrue(byteArrayOf(), 122, success)) {
            callback.accept(task.data)
        } else {
            callback.accept(null)
        }
        //继续下一个任务
        manager.processNext(context, callback)
    }
}
