/*
 * Answers false for every ad kind and any ad type, so each ad feature reads as disabled.
 */
package app.info

import ads.api.AdFeatureChecker

class NoOpFeatureFlags : AdFeatureChecker {
    override fun isSplashEnabled(adType: Int): Boolean = false
    override fun isBannerEnabled(adType: Int): Boolean = false
    override fun isInterstitialEnabled(adType: Int): Boolean = false
    override fun isRewardEnabled(adType: Int): Boolean = false
}
