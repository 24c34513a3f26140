package ads.api

import java.util.concurrent.atomic.AtomicReference

/**
 * 广告能力注册中心。
 */
object AdRegistry {

    @JvmField
    val instance = AtomicReference<AdProvider?>()

    /**
     * 将 SDK provider 注册到中心。
     * @return true 表示注册成功；false 表示已有 provider。
     */
    @JvmStatic
    fun register(provider: AdProvider): Boolean {
        return instance.compareAndSet(null, provider)
    }
}
