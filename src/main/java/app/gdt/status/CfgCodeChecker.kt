/*
 * Decides which ad formats are enabled by mapping an int through toCfgCode and testing the result;
 * for example 0 enables splash, 1 reward and 2 interstitial.
 */
package app.gdt.status

import ads.api.AdFeatureChecker
import com.vimedia.core.kinetic.api.Constant.CFGCODE

class CfgCodeChecker : AdFeatureChecker {
    override fun isBannerEnabled(code: Int): Boolean {
        val cfgCode: CFGCODE = code.toCfgCode()
        // Matches by enum ordinal rather than by name, so reordering CFGCODE silently changes
        // which codes enable banners.
        return when (cfgCode.ordinal) {
            3, 4, 5, 6, 8 -> true
            else -> false
        }
    }

    override fun isInterstitialEnabled(code: Int): Boolean {
        return code.toCfgCode() == CFGCODE.FAIL_EXPIRES
    }

    override fun isRewardEnabled(code: Int): Boolean {
        return code.toCfgCode() == CFGCODE.FAIL_TASKING
    }

    override fun isSplashEnabled(code: Int): Boolean {
        return code.toCfgCode() == CFGCODE.SUCCESS
    }
}
