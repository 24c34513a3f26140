/*
 * Animates the wallet balance from the last value given to the new one over 800 ms, and the update
 * listener is given this view on each frame.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.lib.common.res.databinding.LibcommonUserWalletBinding
import app.ui.header.WalletAnimatorListener
import com.mc.cpyr.lib_common.R
import support.binding.BindingInflater

/**
 * The user's wallet in the common header: a new balance counts from the one shown before.
 */
class CommonUserWalletView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding: LibcommonUserWalletBinding = BindingInflater.inflate(
        LayoutInflater.from(context), R.layout.libcommon_user_wallet, this, true
    ) as LibcommonUserWalletBinding

    /**
     * Holds the target of the latest call, not the value on screen: it starts at 0, and
     * setBalance(10) followed mid-animation by setBalance(25) starts the second run at 10.
     */
    private var balance = 0f

    fun setBalance(value: Float) {
        ValueAnimator.ofFloat(balance, value).apply {
            duration = 800L
            addUpdateListener(WalletAnimatorListener(this@CommonUserWalletView))
            start()
        }
        // Stored right after start, so each call's start value is the previous call's target.
        balance = value
    }
}
