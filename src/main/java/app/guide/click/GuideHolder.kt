/*
 * Holds the active guide and a lazily built DazibaoGuide; its viewModelScope is where guides are
 * shown.
 */
package app.guide.click

import com.mc.cpyr.guide.Guide
import org.text.StringDecoder
import app.ui.base2.BaseViewModel

/**
 * 引导层相关ViewModel抽取
 */
class GuideHolder : BaseViewModel() {
    /**
     * Built on first access through DazibaoGuideFactory, then reused.
     */
    val dazibaoGuide by lazy(DazibaoGuideFactory)

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 253)
    }

    /**
     * While this is null, dismiss does nothing.
     */
    var guide: Guide? = null

    fun dismiss() {
        guide?.dismiss()
    }
}
