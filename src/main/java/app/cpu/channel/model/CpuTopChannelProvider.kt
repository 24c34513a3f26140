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

class CpuTopChannelProvider : RequestPool.IRequest {

    fun addChannel(items: MutableList<ItemStatus>, channelId: Int, name: String) {
        items.add(ItemStatus(name, channelId.toString(), StringCipher.decode(byteArrayOf(), 77)))
    }

    override val items: o0O00o0_2<List<ItemStatus>>
        get() {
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
            return oOoOOO0_2(channelList)
        }

    // Paging is not supported by this provider; always fails.
    override fun getPage(channel: Int, page: Int): o0O00o0_2<List<AdItem>> {
        return oo0o00Oo(oooOO0Oo(IllegalStateException(StringCipher.decode(byteArrayOf(), 232))))
    }

}
