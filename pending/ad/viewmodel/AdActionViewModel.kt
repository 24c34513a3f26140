/*
 * Handles taps on tab items and reports ad status changes. A tap first resets the item's extra and
 * description, saves the list with a timestamp and posts the tapped position. It then logs an
 * event and opens a screen chosen by the item's type, mostly only when a feature switch in the
 * current session config is on, and otherwise shows a toast. The status consumer logs every status
 * it receives and raises an extra event for one of them.
 */
package ad.viewmodel

import android.content.Context
import android.content.Intent
import app.auth.session.SessionManager
import app.debug.cache.EventDispatcher
import app.log2.Log2
import app.media.Consumer
import app.network.ui.navigateWithParam
import app.session.parcel.ItemGroup
import app.session.parcel.TabItem
import app.store.holder.StoreHolder
import app.text.attr.AttributeCodec
import app.text.cipher.StringDecoder
import app.ui.base2.BaseViewModel
import app.ui.common.ToastUtils
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.pipe.h5.H5Play
import java.util.Date
import androidx.lifecycle.MutableLiveData
import o0O0ooO0.oOoOo0oo.oO0O0o00

class AdActionViewModel(val repository: StoreHolder) : BaseViewModel() {

    /**
     * The list saved after a reset. When it is null, nothing is saved, but the position is still
     * posted.
     */
    var items: List<TabItem>? = null
    val resultsLiveData = MutableLiveData<List<Any>>()
    /**
     * Gets the tapped position only when the item's extra or description had to be reset.
     */
    val positionLiveData = MutableLiveData<Int>()

    val statusConsumer: Consumer<AdStatus> = object : Consumer<AdStatus> {
        override fun accept(status: AdStatus?) {
            Log2.log(
                oO0O0o00.oo00Oo00(byteArrayOf(), 147),
                StringDecoder.decode(byteArrayOf(), 141) + status
            )
            // Matches by enum ordinal, so reordering the AdStatus constants changes which status
            // raises the event. A null status is only logged.
            if (status != null && status.ordinal == 3) {
                EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 207))
            }
        }
    }

    fun dispatchAction(context: Context, position: Int, item: TabItem) {
        // Resets when either field differs from its default. For example, extra 2 becomes 0, the
        // list is saved and the position is posted. An item already at its defaults skips all
        // three steps.
        if (item.extra != DEFAULT_TYPE || item.description.isNotEmpty()) {
            item.extra = DEFAULT_TYPE
            item.description = ""
            // The timestamp comes from Date().time, in milliseconds since the epoch.
            items?.let { repository.store.saveItem(ItemGroup(it, Date().time)) }
            positionLiveData.value = position
        }
        // Only types 0 to 5 are handled. Any other type stops after the reset.
        when (item.type) {
            0 -> {
                EventDispatcher.onMessage(StringDecoder.decode(byteArrayOf(), 93))
                // Comparing with true treats a missing config or missing switches as disabled, so
                // the toast is shown.
                if (SessionManager.configSource.currentConfig()?.featureSwitches()?.isPersonalCenterEnabled() == true) {
                    o0O0ooO0.oo0Oo0oo.oO0O0o00.oO0O0o00.oO0O0o00(context).o000O0(Intent(oO0O0o00.oo00Oo00(byteArrayOf(), 235)))
                } else {
                    ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 162))
                }
            }

            1 -> {
                EventDispatcher.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 129))
                if (SessionManager.configSource.currentConfig()?.featureSwitches()?.isShortVideoEnabled() == true) {
                    o0O0ooO0.oo0Oo0oo.oO0O0o00.oO0O0o00.oO0O0o00(context).o000O0(Intent(oO0O0o00.oo00Oo00(byteArrayOf(), 233)))
                } else {
                    ToastUtils.postToast(oO0O0o00.oo00Oo00(byteArrayOf(), 114))
                }
            }

            2 -> {
                EventDispatcher.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 5))
                if (SessionManager.configSource.currentConfig()?.featureSwitches()?.isLiveStreamEnabled() == true) {
                    // Type 2 resolves a route and acts only when the result is an H5Play. Any
                    // other result, or null, does nothing.
                    oOOO00o.oooOO0Oo.oO0O0o00.oO0O0o00.o000O0.oO0O0o00.o000O0()
                        .oO0O0o00(StringDecoder.decode(byteArrayOf(), 76))
                        .navigation()?.let {
                            if (it is H5Play) {
                                it.canPlay(context)
                            }
                        }
                } else {
                    ToastUtils.postToast(oO0O0o00.oo00Oo00(byteArrayOf(), 162))
                }
            }

            3 -> {
                EventDispatcher.onMessage(oO0O0o00.oo00Oo00(byteArrayOf(), 183))
                if (SessionManager.configSource.currentConfig()?.featureSwitches()?.isAudioStreamEnabled() == true) {
                    o0O0ooO0.oo0Oo0oo.oO0O0o00.oO0O0o00.oO0O0o00(context)
                        .o000O0(Intent(StringDecoder.decode(byteArrayOf(), 175)))
                } else {
                    ToastUtils.postToast(StringDecoder.decode(byteArrayOf(), 101))
                }
            }

            // Types 4 and 5 check no feature switch. Each builds attributes, stores its key under
            // a decoded name, dispatches the event, then navigates.
            4 -> {
                val key = oO0O0o00.oo00Oo00(byteArrayOf(), 192)
                val eventAttributes = AttributeCodec.createEventAttributes(byteArrayOf(), 112, key)
                eventAttributes[StringDecoder.decode(byteArrayOf(), 32)] = key
                AttributeCodec.dispatchEvent(byteArrayOf(), 241, EventDispatcher, eventAttributes)
                navigateWithParam(context, oO0O0o00.oo00Oo00(byteArrayOf(), 187), oO0O0o00.oo00Oo00(byteArrayOf(), 169))
            }

            5 -> {
                val key = StringDecoder.decode(byteArrayOf(), 18)
                val eventAttributes = AttributeCodec.createAttributes(byteArrayOf(), 185, key)
                eventAttributes[oO0O0o00.oo00Oo00(byteArrayOf(), 255)] = key
                AttributeCodec.dispatchEvent(byteArrayOf(), 91, EventDispatcher, eventAttributes)
                navigateWithParam(context, StringDecoder.decode(byteArrayOf(), 8), oO0O0o00.oo00Oo00(byteArrayOf(), 244))
            }
        }
    }

    companion object {

        /**
         * The value item.extra is reset to.
         */
        const val DEFAULT_TYPE = 0

        /**
         * Runs once, when the companion is first loaded. Its result is discarded.
         */
        init {
            oO0O0o00.oo00Oo00(byteArrayOf(), 27)
        }
    }
}
