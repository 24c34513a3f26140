/*
 * Exposes integer codes for success, failure, timeout and cancellation.
 */
package ads.api

interface AdErrorCodes {
    fun getSuccessCode(): Int
    fun getFailCode(): Int
    fun getTimeoutCode(): Int
    fun getCancelCode(): Int
}
