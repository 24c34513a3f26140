/*
 * A view model holding a ServiceCallback, LiveData of a nullable tag-pair result, and a type and
 * name that callers set. When cleared, it fetches the FragmentRouter instance and, only when type
 * is 0, calls NewsCacheManager load with null.
 */
package app.image.request.state

import app.api.base.ApiViewModel
import app.media.TaggedValue as ResultHolder
import app.news.cache.NewsCacheManager
import app.news.config.StringTable
import app.playback.model.ServiceCallback
import app.playback.model.TagPair
import app.text.cipher.Base64Decoder
import app.ui.host.fragment.FragmentRouter
import androidx.lifecycle.MutableLiveData

class AdConfig(@JvmField val stringTable: StringTable) : ApiViewModel() {
    @JvmField
    var callback: ServiceCallback? = null
    @JvmField
    val tagValues: MutableLiveData<ResultHolder<List<TagPair>>?> = MutableLiveData()

    /**
     * Defaults to -1, so onCleared skips the cache load unless a caller sets it to 0.
     */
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
