package app.ad.callback

open class AdCallbackAdapter : AdEventListener {
    override fun onNormal() {
    }

    override fun onLoadEnd() {
    }

    override fun onReward() {
    }

    override fun onClick() {
    }

    override fun onClose() {
    }

    override fun onError(errorMsg: String) {
    }

    override fun onLoadSuccess() {
    }

    companion object
}
