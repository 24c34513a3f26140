/*
 * Shows the loaded content and removes the placeholder, using GONE so the placeholder also gives
 * up its layout space.
 */
package app.clean.select

import android.view.View
import app.tx.databinding.TxCleanFragmentBinding
import com.vellafen.module.tx.TxCleanFragment

class TxCleanShowViewsAction(val fragment: TxCleanFragment) : () -> Unit {
    override fun invoke() {
        fragment.mBinding.contentView.visibility = View.VISIBLE
        fragment.mBinding.placeholderView.visibility = View.GONE
    }
}
