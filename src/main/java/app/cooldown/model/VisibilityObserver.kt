/*
 * Shows or partly hides the fragment's ad views whenever an observed value changes.
 */
package app.cooldown.model

import android.view.View
import androidx.lifecycle.Observer
import app.text.codec.ByteTextBuilder.StringBuilderDecoder

class VisibilityObserver<T>(val fragment: CoolDownFragment): Observer<T> {
    override fun onChanged(value: T) {
        // The cast requires T to be Boolean or null; any other type throws.
        if (StringBuilderDecoder.evaluate(byteArrayOf(), 35, value as Boolean?)) {
            fragment.mBinding.ads.tvDownloadButton.visibility = View.VISIBLE
            fragment.mBinding.ads.root.visibility = View.VISIBLE
        } else if (fragment.mBinding.ads.tvDownloadButton.visibility == View.VISIBLE) {
            fragment.mBinding.ads.root.visibility = View.INVISIBLE
        }
    }
}
