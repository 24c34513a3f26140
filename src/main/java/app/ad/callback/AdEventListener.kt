package app.ad.callback

interface AdEventListener {
    fun onNormal()
    fun onLoadEnd()
    fun onReward()
    fun onClick()
    fun onClose()
    fun onError(errorMsg: String)
    fun onLoadSuccess()
}
