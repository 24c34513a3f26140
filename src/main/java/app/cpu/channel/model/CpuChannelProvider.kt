/*
 * Supplies a fixed list of eight feed channels, each an ItemStatus built from a decoded name, the
 * channel id as text and one decoded value that all entries share. The list is rebuilt on every
 * read of items and emitted as a single value, and subscribers to page requests receive only an
 * error.
 */
package app.cpu.channel.model

import app.common.crypt.TextCipher
import app.feed.list.ui.NewsDetail as AdItem
import app.feed.list.ui.pool.RequestPool
import app.feed.list.ui.ItemStatus
import io.reactivex.rxjava3.core.Observable
import secure.strings.StringCipher

class CpuChannelProvider : RequestPool.IRequest {

    /**
     * The id is converted to its decimal string, so 1057 becomes "1057". Entries are appended, so
     * the order of calls sets the order of the list.
     */
    fun addChannel(items: MutableList<ItemStatus>, channelId: Int, name: String) {
        items.add(ItemStatus(name, channelId.toString(), TextCipher.decode(byteArrayOf(), 9)))
    }

    override val items: Observable<List<ItemStatus>>
        get() {
            // Capacity 25 is larger than the eight entries added, so the list never grows while it
            // is being built.
            val channelList = ArrayList<ItemStatus>(0x19)
            addChannel(channelList, 1057, StringCipher.decode(byteArrayOf(), 24))
            addChannel(channelList, 1064, StringCipher.decode(byteArrayOf(), 117))
            addChannel(channelList, 1060, StringCipher.decode(byteArrayOf(), 121))
            addChannel(channelList, 1059, StringCipher.decode(byteArrayOf(), 209))
            addChannel(channelList, 1063, TextCipher.decode(byteArrayOf(), 5))
            addChannel(channelList, 1066, TextCipher.decode(byteArrayOf(), 40))
            addChannel(channelList, 1061, StringCipher.decode(byteArrayOf(), 12))
            addChannel(channelList, 1062, TextCipher.decode(byteArrayOf(), 112))
            // Emits this freshly built list once and then completes, and every read of items
            // creates a new list.
            return Observable.just(channelList)
        }

    // Paging is not supported by this provider; always fails.
    override fun getPage(channel: Int, page: Int): Observable<List<AdItem>> {
        // The error reaches subscribers through onError when they subscribe; it is not thrown by
        // this call.
        return Observable.error(IllegalStateException(TextCipher.decode(byteArrayOf(), 224)))
    }

}
