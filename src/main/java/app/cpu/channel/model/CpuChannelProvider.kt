package app.cpu.channel.model

import app.common.crypt.TextCipher
import app.feed.list.ui.NewsDetail as AdItem
import app.feed.list.ui.pool.RequestPool
import app.feed.list.ui.ItemStatus
import o00O0o0O.oO0O0o00.oO0O0o00.o000O0.o0O00o0_2
import o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.o000O0.oO0O0o00.oooOO0Oo
import o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0.oOoOOO0_2
import o00O0o0O.oO0O0o00.oO0O0o00.oOOO00o.oOOO00o.oOO00o0.oo0o00Oo
import secure.strings.StringCipher

class CpuChannelProvider : RequestPool.IRequest {

    fun addChannel(items: MutableList<ItemStatus>, channelId: Int, name: String) {
        items.add(ItemStatus(name, channelId.toString(), TextCipher.decode(byteArrayOf(), 9)))
    }

    override val items: o0O00o0_2<List<ItemStatus>>
        get() {
            val channelList = ArrayList<ItemStatus>(0x19)
            addChannel(channelList, 1057, StringCipher.decode(byteArrayOf(), 24))
            addChannel(channelList, 1064, StringCipher.decode(byteArrayOf(), 117))
            addChannel(channelList, 1060, StringCipher.decode(byteArrayOf(), 121))
            addChannel(channelList, 1059, StringCipher.decode(byteArrayOf(), 209))
            addChannel(channelList, 1063, TextCipher.decode(byteArrayOf(), 5))
            addChannel(channelList, 1066, TextCipher.decode(byteArrayOf(), 40))
            addChannel(channelList, 1061, StringCipher.decode(byteArrayOf(), 12))
            addChannel(channelList, 1062, TextCipher.decode(byteArrayOf(), 112))
            return oOoOOO0_2(channelList)
        }

    // Paging is not supported by this provider; always fails.
    override fun getPage(channel: Int, page: Int): o0O00o0_2<List<AdItem>> {
        return oo0o00Oo(oooOO0Oo(IllegalStateException(TextCipher.decode(byteArrayOf(), 224))))
    }

}
