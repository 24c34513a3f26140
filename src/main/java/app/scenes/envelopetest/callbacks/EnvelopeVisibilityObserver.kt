/*
 * Switches the envelope layout on each LiveData change: a matching value allows creation and shows
 * the text view, while any other value hides the cover only if the text view is already visible.
 */
package app.scenes.envelopetest.callbacks

import android.view.View
import androidx.lifecycle.Observer
import app.text.match.BooleanMatcher
import com.vellafen.sceneslib.ui.scenes.model.envelopetest.EnvelopeTestFragment

class EnvelopeVisibilityObserver<T>(private val fragment: EnvelopeTestFragment) : Observer<T> {
    /**
     * 来自liveData的值发生变更时，会回调这里
     *
     * @param t来自liveData的变更数据
     */
    override fun onChanged(t: T) {
        // The cast throws unless every observed value is a Boolean or null.
        if (BooleanMatcher.matches(byteArrayOf(), 37, t as Boolean?)) {
            fragment.testViewModel.canCreate = true
            val textView = fragment.mBinding.envelopeLayout.textView
            textView.visibility = View.VISIBLE
        } else {
            val textView = fragment.mBinding.envelopeLayout.textView
            if (textView.visibility == View.VISIBLE) {
                fragment.mBinding.envelopeLayout.coverView.visibility = View.INVISIBLE
            }
        }
    }
}
