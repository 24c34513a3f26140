package app.device.report

import TelreVex.decoder.StringDecoder
import android.provider.Settings
import app.data.cache.page.di.holder.AppComponentHolder
import app.data.cache.page.log.error.ErrorLogger
import app.data.cache.page.model.remote.PageRequest
import app.identity.device.store.DeviceIdentity
import app.debug.cache.AppProxy
import app.auth.session.ReportCounters
import app.auth.session.RequestSigner
import app.auth.session.SessionManager
import app.text.cipher.Base64Decoder
import common.kit.core.scheduler.backgroundScheduler
import common.kit.core.subscribe.readHeader
import serialization.util.convert.ObjectParser

object DeviceInfoLambda : (Any?) -> Any {

    override fun invoke(url: Any?): Any {
        val pageRequest = url as PageRequest

        val url2 = pageRequest.url
        if (url2.length > 0) {
            // the stored payload is reused while it is less than five hours old
            val expired = Math.abs(System.currentTimeMillis() - pageRequest.timestamp) >= 18000000L

            if (!expired) {
                val counters = ObjectParser.parse(pageRequest.payload, ReportCounters::class.java)
                AdBaseCallback.onCountersLoaded(counters)
                return Unit
            }
        }

        val client = SessionManager.api

        val keyContainer = listOf(
            Base64Decoder.decodeWithKey(byteArrayOf(),1) to AppProxy.getAppId(),
            Base64Decoder.decodeWithKey(byteArrayOf(),94) to AppProxy.getAppSecret(),
            Base64Decoder.decodeWithKey(byteArrayOf(),158) to StringDecoder.decode(byteArrayOf(), 49),
            StringDecoder.decode(byteArrayOf(), 221) to System.currentTimeMillis().toString(),
            Base64Decoder.decodeWithKey(byteArrayOf(),54) to AppProxy.getChannel(),
            StringDecoder.decode(byteArrayOf(), 71) to AppProxy.getEnvironment(),
            StringDecoder.decode(byteArrayOf(), 47) to DeviceIdentity.getInstance().id,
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
            .map(PreAppInstallFragment)
            .subscribeOn(backgroundScheduler())
        readHeader(
            fastLaunchConfig,
            FetchErrorCallback,
            null,
            CpuAdManager,
            2
        )

        return Unit
    }

}
