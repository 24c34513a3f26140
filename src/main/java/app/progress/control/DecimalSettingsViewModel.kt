/*
 * Holds decimal display settings that are loaded once from a remote config, and picks a converter
 * based on the current config source. loadSettings fetches and parses the config on the main
 * thread. It fills value, decimal, defaultRatio and limit, and falls back to defaults on missing,
 * bad or failed input. Assigning decimal recomputes scale through its setter. Reading converter
 * rewrites currentConverter every time.
 */
package app.progress.control

import app.base.lib.core.app.cache.CacheViewModel
import app.base.lib.core.log.report.ErrorLogger
import app.base.lib.core.net.http.client.ApiClient
import app.json.JsonConverter
import app.lottery.anim.ConfigSource
import app.text.cipher.Base64Decoder
import com.google.gson.Gson
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.mc.cpyr.lib_common.game.bank.Decimal
import core.callback.CallbackList
import core.strings.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

class DecimalSettingsViewModel {
    /**
     * When this is null, loadSettings returns without ever calling its callback.
     */
    var disposables: CompositeDisposable? = CompositeDisposable()

    val valueSubject = CallbackList<Float>()
    val gson: Gson = CacheViewModel.baseAppComponent.gson()
    var defaultValue = 0f
    private var currentConverter: DecimalConverter? = null
    var value = 0f
    var defaultConverter: DecimalConverter? = null
    /**
     * Stays 0 until decimal is first assigned, because a property initializer sets the backing
     * field without running the setter.
     */
    var scale = 0f
        private set
    var defaultRatio = 100f
    var limit = 100f
    var decimal = Decimal.THREE_DECIMAL
        set(value) {
            field = value
            updateScale(value)
        }

    private fun updateScale(decimal: Decimal) {
        // 按枚举序号取缩放比例
        scale = when (decimal.ordinal) {
            0 -> 1f
            1 -> 10f
            2 -> 100f
            3 -> 1000f
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun createLogger() =
        ErrorLogger.create(
            Base64Decoder.decode(byteArrayOf(), 204)
        )

    val converter: DecimalConverter?
        get() {
            // 序号 0–4 使用默认转换器，序号 5 不使用转换器，其余保持不变
            when (ConfigSource.current.ordinal) {
                0, 1, 2, 3, 4 -> currentConverter = defaultConverter
                5 -> currentConverter = null
            }
            return currentConverter
        }

    fun loadSettings(callback: (Float) -> Unit) {
        // 已有数值时直接返回当前值
        if (value != 0f) {
            callback(value)
            return
        }
        val disposables = this.disposables ?: return
        val requestKey = StringDecoder.decode(byteArrayOf(), 84)
        val requestInstance = ApiClient.get()
        val apiRequest = requestInstance.request(requestKey)

        // The same key names both the request and the converter that parses its body into
        // AdConfig.
        val jsonDecoder = JsonConverter(requestKey, AdConfig::class.java)
        val parsedResponse = apiRequest.parse(jsonDecoder)
        // Results are observed on the Android main thread, so the fields and the callback are
        // updated there.
        disposables.add(
            parsedResponse
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe(
                    object : Consumer<AdConfig> {
                        override fun accept(safeConfig: AdConfig) {
                            if (safeConfig != null) {
                                // A missing value falls back to defaultValue, and a conversion
                                // that throws is logged and also falls back.
                                value = try {
                                    // 加载数值
                                    safeConfig.value?.toFloat()
                                        ?: defaultValue
                                } catch (e: Exception) {
                                    createLogger()
                                        .log(StringDecoder.decode(byteArrayOf(), 72) + e.message)
                                    defaultValue
                                }
                                // 加载单位对应的小数位
                                val configDecimal = Decimal.entries.firstOrNull { unit ->
                                    unit.unit == safeConfig.unit
                                } ?: Decimal.THREE_DECIMAL
                                // 按小数位更新缩放比例
                                decimal = configDecimal
                                // 加载比例
                                defaultRatio = try {
                                    // By this point decimal has been set from the matching unit,
                                    // or to THREE_DECIMAL when none matches, and scale has been
                                    // recomputed. A missing ratio keeps the current defaultRatio
                                    // rather than resetting it.
                                    safeConfig.ratio?.toFloat()
                                        ?: defaultRatio
                                } catch (e: Exception) {
                                    createLogger()
                                        .log(Base64Decoder.decode(byteArrayOf(), 132) + e.message)
                                    defaultRatio
                                }
                                // 加载上限
                                limit = try {
                                    // A missing or unconvertible limit keeps the previous limit,
                                    // which starts at 100.
                                    safeConfig.limit?.toFloat()
                                        ?: limit
                                } catch (e: Exception) {
                                    createLogger()
                                        .log(StringDecoder.decode(byteArrayOf(), 101) + e.message)
                                    limit
                                }

                                // 通知刷新
                                valueSubject.add(value)
                                // valueSubject subscribers are notified just above, before the
                                // caller's callback below.
                                createLogger().log(StringDecoder.decode(byteArrayOf(), 114) + value)
                                callback(value)
                                return
                            }
                            value = defaultValue
                            callback(value)
                        }
                    },
                    object : Consumer<Throwable> {
                        // On a request or parse failure, log the error, reset value to
                        // defaultValue and still invoke the callback once.
                        override fun accept(throwable: Throwable) {
                            createLogger().logError(Base64Decoder.decode(byteArrayOf(), 149) + throwable.message)

                            value = defaultValue
                            callback(value)
                        }
                    })
        )
    }

    companion object {
        init {
            Base64Decoder.decode(byteArrayOf(), 13)
        }
    }
}
