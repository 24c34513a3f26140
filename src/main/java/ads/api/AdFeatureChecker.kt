package ads.api

/**
 * 广告类型开关检查。
 */
interface AdFeatureChecker {

    /**
     * Banner(横幅) 广告是否启用。
     * @param slotId 广告位标识。
     */
    fun isBannerEnabled(slotId: Int): Boolean

    /**
     * 插页广告是否启用。
     * @param slotId 广告位标识。
     */
    fun isInterstitialEnabled(slotId: Int): Boolean

    /**
     * 激励广告是否启用。
     * @param slotId 广告位标识。
     */
    fun isRewardEnabled(slotId: Int): Boolean

    /**
     * 开屏广告是否启用。
     * @param slotId 广告位标识。
     */
    fun isSplashEnabled(slotId: Int): Boolean
}
