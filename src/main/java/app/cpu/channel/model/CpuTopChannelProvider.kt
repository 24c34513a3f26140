/*
 * Supplies the twelve channels that CpuAdLoader uses, each an ItemStatus of decoded name, channel
 * id as text and one decoded value that all entries share. The channel list is rebuilt on every
 * read of items and emitted as a single value. Page requests are rejected, so the channel list is
 * the only data this provider returns.
 */
package app.cpu.channel.model

import app.common.crypt.TextCipher
import app.feed.list.ui.NewsDetail as AdItem
import app.feed.list.ui.pool.RequestPool
import app.feed.list.ui.ItemStatus
import io.reactivex.rxjava3.core.Observable
import secure.strings.StringCipher

class CpuTopChannelProvider : RequestPool.IRequest {

    /**
     * Same shape as CpuChannelProvider.addChannel but with a different shared third value; for
     * example, 1022 is stored as "1022", and entries keep the order in which they are added.
     */
    fun addChannel(items: MutableList<ItemStatus>, channelId: Int, name: String) {
        items.add(ItemStatus(name, channelId.toString(), StringCipher.decode(byteArrayOf(), 77)))
    }

    override val items: Observable<List<ItemStatus>>
        get() {
            // Capacity 25 leaves room beyond the twelve channels added below, so no resize happens
            // during the build.
            val channelList = ArrayList<ItemStatus>(0x19)
            addChannel(channelList, 1022, StringCipher.decode(byteArrayOf(), 168))
            addChannel(channelList, 1081, TextCipher.decode(byteArrayOf(), 222))
            addChannel(channelList, 1043, StringCipher.decode(byteArrayOf(), 41))
            addChannel(channelList, 1025, TextCipher.decode(byteArrayOf(), 111))
            addChannel(channelList, 1042, TextCipher.decode(byteArrayOf(), 139))
            addChannel(channelList, 1080, TextCipher.decode(byteArrayOf(), 242))
            addChannel(channelList, 1035, TextCipher.decode(byteArrayOf(), 28))
            addChannel(channelList, 1007, TextCipher.decode(byteArrayOf(), 84))
            addChannel(channelList, 1012, TextCipher.decode(byteArrayOf(), 128))
            addChannel(channelList, 1034, StringCipher.decode(byteArrayOf(), 134))
            addChannel(channelList, 1006, StringCipher.decode(byteArrayOf(), 254))
            addChannel(channelList, 1068, TextCipher.decode(byteArrayOf(), 150))
            // Completes after one emission, so each subscription gets exactly one list, and every
            // read of items builds a new one.
            return Observable.just(channelList)
        }

    // Paging is not supported by this provider; always fails.
    override fun getPage(channel: Int, page: Int): Observable<List<AdItem>> {
        // The error is delivered when a subscriber subscribes, so callers must handle onError
        // instead of expecting an empty list.
        return Observable.error(IllegalStateException(StringCipher.decode(byteArrayOf(), 232)))
    }

}
