package app.home.tabs

import androidx.fragment.app.Fragment
import app.core.base.common.di.component.AppComponentHolder
import app.core.base.common.util.log.ErrorLogger
import app.debug.cache.AppProxy
import app.debug.cache.EventDispatcher
import app.debug.cache.LastRunRecord
import app.fragment.route.FragmentObservable
import app.tabs.pager.FeatureTab
import app.tabs.pager.TabUtils
import app.text.cipher.Base64Decoder
import app.text.cipher.StringDecoder
import net.sandroidtmr.tuvctsalgebra.ktt.R
import o00O0o0O.oO0O0o00.oO0O0o00.o000O0.o0O00o0_2

open class DefaultTab : FeatureTab() {

    override fun getTabName(): String? = StringDecoder.decode(byteArrayOf(), 161)

    override fun getIconRes(): Int = R.drawable.kkr

    override fun onTabClick() {
        EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 125))
    }

    override fun getType(): Int = 4

    override fun isAvailable(): Boolean {
        if (AppProxy.isStarted()) {
            ErrorLogger.withTag(Base64Decoder.decode(byteArrayOf(), 149))
                .log(Base64Decoder.decode(byteArrayOf(), 208))

            return false
        }

        if (LastRunRecord.canRunFeature(AppComponentHolder.baseAppComponent.getContext())) {
            LastRunRecord.reportStep(2)

            val message = StringDecoder.decode(byteArrayOf(), 204)
            // XOR-chained bytes of the message suffix
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 242).toByte()
            ErrorLogger.log(message + String(bytes, Charsets.UTF_8))

            return false
        }

        if (LastRunRecord.isQueriesReady()) {
            LastRunRecord.reportAction(2)

            val message = Base64Decoder.decode(byteArrayOf(), 6)
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 32).toByte()
            ErrorLogger.log(message + String(bytes, Charsets.UTF_8))

            return false
        }

        if (LastRunRecord.matchesRegion()) {
            LastRunRecord.reportEvent(2)

            val message = Base64Decoder.decode(byteArrayOf(), 121)
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (bytes[0].toInt() xor 21).toByte()
            ErrorLogger.log(message + String(bytes, Charsets.UTF_8))

            return false
        }

        if (TabUtils.findItemByType(Base64Decoder.decode(byteArrayOf(), 57)) != null) return true

        return false
    }

    override fun getFragment(): Fragment? = null

    override fun getFragmentHolder(): o0O00o0_2<Fragment>? = FragmentObservable(Base64Decoder.decode(byteArrayOf(), 162))

    override fun isSelectedByDefault(): Boolean = false
}
