package app.device.report

import TelreVex.decoder.StringDecoder
import android.provider.Settings
import app.framework.base.app.di.holder.AppComponentHolder
import app.base.util.log.ErrorLogger
import app.data.remote.PageResponse as PageRequest
import app.debug.cache.AppProxy
import app.auth.session.ConfigApi
import app.auth.session.ReportCounters
import app.auth.session.RequestSigner
import app.auth.session.SessionManager
import app.text.cipher.Base64Decoder
import common.util.json.JsonParser as ObjectParser
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

object DeviceInfoLambda : (Any?) -> Any {

    override fun invoke(url: Any?): Any {
        val pageRequest = url as PageRequest

        val url2 = pageRequest.key
        if (url2.length > 0) {
            // the stored payload is reused while it is less than five hours old
            val expired = Math.abs(System.currentTimeMillis() - pageRequest.timestamp) >= 18000000L

            if (!expired) {
                val counters = ObjectParser.parse(pageRequest.value, ReportCounters::class.java)
                SessionStore.updateState(SessionStore, counters)
                return Unit
            }
        }

        val client = SessionManager.serviceLazy.value as ConfigApi

        val keyContainer = listOf(
            Base64Decoder.decodeWithKey(byteArrayOf(),1) to AppProxy.appId,
            Base64Decoder.decodeWithKey(byteArrayOf(),94) to AppProxy.appSecret(),
            Base64Decoder.decodeWithKey(byteArrayOf(),158) to StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 221) to System.currentTimeMillis().toString(),
            Base64Decoder.decodeWithKey(byteArrayOf(),54) to AppProxy.channel,
            StringDecoder.decode(byteArrayOf(), 71) to AppProxy.environment,
            StringDecoder.decode(byteArrayOf(), 47) to AppProxy.deviceId,
            Base64Decoder.decodeWithKey(byteArrayOf(),251) to AppComponentHolder.baseAppComponent.getContext().contentResolver.let {
                Settings.Secure.getString(
                    it,
                    Base64Decoder.decodeWithKey(byteArrayOf(),72)
                )
            },
        )

        val encryptedParams: String = RequestSigner.signParams(keyContainer.toMap())
        ErrorLogger.log(
            StringDecoder.decode(byteArrayOf(), 54),
            Base64Decoder.decodeWithKey(byteArrayOf(),204) + encryptedParams
        )

        val fastLaunchConfig = client.fetchAtActive(encryptedParams)
            .map(ResponseMapper)
            .subscribeOn(Schedulers.io())
        fastLaunchConfig.subscribeBy(
            onError = ErrorLogLambda,
            onNext = WorkDispatchLambda
        )

        return Unit
    }

}
