@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.provider.splash

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of AdConfig.fetchConfig.
class FragmentLoadContinuation(
    val owner: AdConfig,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var page: Any? = null
    var currentChannelName: Any? = null
    var forceDarkChannel: Any? = null
    var channel: Any? = null
    var bannerKey: Any? = null
    
    var smallNativeInterval: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // raw value, or the failure marker when the call failed
        page = result.value
        // the sign bit marks this call as a resumption
        smallNativeInterval = smallNativeInterval or Int.MIN_VALUE
        return owner.fetchConfig(this)
    }
}
