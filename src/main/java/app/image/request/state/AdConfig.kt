package app.image.request.state

import app.api.base.ApiViewModel
import app.media.TaggedValue as ResultHolder
import app.news.cache.NewsCacheManager
import app.news.config.StringTable
import app.playback.model.ServiceCallback
import app.playback.model.TagPair
import app.text.cipher.Base64Decoder
import app.ui.host.fragment.FragmentRouter
import o0O0ooO0.o00O0o0O.o0o00oo_2

class AdConfig(@JvmField val stringTable: StringTable) : ApiViewModel() {
    @JvmField
    var callback: ServiceCallback? = null
    @JvmField
    val tagValues: o0o00oo_2<ResultHolder<List<TagPair>>?> = o0o00oo_2()

    @JvmField
    var type: Int = -1
    @JvmField
    var name: String = ""

    fun getType(): Int = type

    public override fun onCleared() {
        // Makes sure the router instance exists before the type check.
        FragmentRouter.getInstance()
        if (type == 0) {
            NewsCacheManager.instance.load(null)
        }
    }

    companion object {
        init {
            // Runs the decoder once when the class loads.
            Base64Decoder.decodeWithKey(byteArrayOf(), 21)
        }
    }
}
