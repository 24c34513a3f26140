package ad.config.helper

import app.ad.loader.AdLogger
import app.ad.loader.AdManagerProvider
import app.ad.status.AdSlot
import app.logging.core.AdLog
import com.vellafen.api.biz.ad.entity.ad.AdSource
import com.vellafen.apiimpl.ad.entity.AdStatus
import com.vimedia.ad.common.ADParam
import java.util.Locale

fun canShowAd(slot: AdSlot): Boolean {
    return AdManagerProvider.FlowStoreHolder.getInstance().currentSlotList()?.containsSlot(slot) ?: false
}

fun parseAdSource(source: String?): AdSource {
    return when (source?.lowercase(Locale.ROOT)) {
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 132) -> AdSource.HEAD_LINE
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 244) -> AdSource.SIGMOB
        TelreVex.StringDecoder.decode(byteArrayOf(), 91) -> AdSource.MTG
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 240) -> AdSource.MI
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 221) -> AdSource.GDT
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 255) -> AdSource.OPPO
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 102) -> AdSource.VIVO
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 80) -> AdSource.ADMOB
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 169) -> AdSource.BAIDU
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 221) -> AdSource.IRONS
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 135) -> AdSource.M_JUHE
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 132) -> AdSource.TOPON
        ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 10) -> AdSource.KUAISHOU
        else -> AdSource.UNKNOWN
    }
}

fun updateAdStatus(param: ADParam, status: AdStatus) {
    AdLog.TaggedLogger.log(AdLogger.logger, TelreVex.StringDecoder.decode(byteArrayOf(), 115), ResourceStrings.StringDecoder.Base64Decoder.decodeWithKey(byteArrayOf(), 191) + status)
    when (status) {
        AdStatus.Loaded -> param.setStatusLoadSuccess()
        AdStatus.Opened -> param.setStatusOpened()
        AdStatus.Closed -> param.setStatusClosed()
        else -> {
        }
    }
}
