/*
 * Turns the fragment callback into a suspend result by resuming the waiting Continuation with the
 * success flag.
 */
package app.ads.ui

import androidx.fragment.app.Fragment
import app.media.FragmentCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class FragmentResultCallback<T, O>(
    private val continuation: Continuation<Boolean>,
) : FragmentCallback<Fragment, Boolean> {
    override fun accept(fragment: Fragment, success: Boolean) {
        // A Continuation resumes once; a second call throws.
        continuation.resume(success)
    }
}
