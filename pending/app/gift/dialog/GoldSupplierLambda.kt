package app.gift.dialog

internal object GoldSupplierLambda : () -> LottieConfig {
    override fun invoke(): LottieConfig {
        return LottieConfig()
    }
}
