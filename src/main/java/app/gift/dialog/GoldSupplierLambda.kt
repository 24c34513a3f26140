/*
 * Builds a new LottieConfig on each call, serving as a lazy initializer.
 */
package app.gift.dialog

import app.lottery.anim.LottieConfig

internal object GoldSupplierLambda : () -> LottieConfig {
    override fun invoke(): LottieConfig {
        return LottieConfig()
    }
}
