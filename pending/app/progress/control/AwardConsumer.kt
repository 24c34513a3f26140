/*
 * On each emitted response, stores a true flag in MMKV under a decoded key, then reports a decoded
 * text with awardTag appended to the listener's callback.
 */
package app.progress.control

import app.data.remote.api.bean.response.ApiResponse
import app.lottery.cache.MmkvStore
import app.text.cipher.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class AwardConsumer<T>(
    val listener: AwardHost,
    val awardTag: String?
) : Consumer<ApiResponse> {
    override fun accept(response: ApiResponse) {
        MmkvStore.getInstance().mmkv.encode(StringDecoder.decode(byteArrayOf(), 224), true)
        // Kotlin string concatenation turns a null awardTag into the text "null".
        listener.callback().onResult(StringDecoder.decode(byteArrayOf(), 157) + awardTag)
    }
}
