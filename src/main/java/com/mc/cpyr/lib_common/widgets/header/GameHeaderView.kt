/*
 * A header view that inflates its layout into itself on construction, then forwards click
 * listeners, text, colours and images to the bound child views through setters. Since init builds
 * the binding first, setters can be called any time after construction.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import support.binding.BindingInflater

import app.lib.common.res.databinding.GameHeaderBinding
import app.lib.common.res.LayoutIds

class GameHeaderView(context: Context) : ConstraintLayout(context, null, 0){

    internal lateinit var binding: GameHeaderBinding

    /**
     * Returns this same instance, typed as ViewGroup.
     */
    val view : ViewGroup
        get() = this

    init {
        // Attaching to this view makes the inflated views its children, and every setter depends
        // on binding being set here.
        binding = BindingInflater.inflate(LayoutInflater.from(context), LayoutIds.libcommon_fragment_header, this, true) as GameHeaderBinding
    }

    fun setWithdrawClickListener(listener: OnClickListener?){
        binding.withdrawButton.setOnClickListener(listener)
    }

    fun setGo2CornucopiaClickListener(listener: OnClickListener?){
        binding.go2CornucopiaButton.setOnClickListener(listener)
    }

    fun setImageBackground(res: Int) {
        binding.imageBackgroundView.setBackgroundResource(res)
    }

    fun setImageBackgroundColor(res: Int) {
        // Expects a colour resource id and resolves it, unlike setTxColor, which takes a colour
        // value directly.
        binding.imageBackgroundView.setBackgroundColor(binding.imageBackgroundView.context.resources.getColor(res))
    }

    // Applies the same text color to all header texts
    fun setTxColor(res: Int) {
        binding.titleText.setTextColor(res)
        binding.moneyText.setTextColor(res)
        binding.subtitleText.setTextColor(res)
    }

    fun setMoney(money: String){
        binding.moneyText.text = money
    }

    fun setIcon(res: Int){
        binding.iconImage.setImageResource(res)
    }

    fun setGo2CornucopiaText(text: String){
        binding.go2CornucopiaButton.text = text
    }

    fun setGo2CornucopiaBackground(res: Int){
        binding.go2CornucopiaButton.setBackgroundResource(res)
    }
}
