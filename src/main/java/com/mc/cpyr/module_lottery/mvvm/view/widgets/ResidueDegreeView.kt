/*
 * Shows a remaining-count label and an auto-draw switch. Both start from XML attributes read at
 * construction and are later driven by LotteryView. The setters store the value and push it
 * straight to the inner widgets.
 */
package com.mc.cpyr.module_lottery.mvvm.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.resource.text.cipher.StringDecoder
import com.mc.cpyr.module_lottery.R

class ResidueDegreeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : ConstraintLayout(context, attrs, def) {

    private val switchView: SwitchCompat
    private val degreeText: AppCompatTextView

    //兑换券余数
    private var autoNum: Int = 50

    //自动抽奖
    private var autoLottery: Boolean = true

    init {
        // With root this, inflate attaches the layout and returns this view, so the lookups below
        // search its new children.
        val view = inflate(context, R.layout.lottery_view_residue_degree, this)

        // Missing attributes default to 50 and true. The TypedArray is recycled only after both
        // reads, since it cannot be read afterwards.
        context.obtainStyledAttributes(attrs, R.styleable.ResidueDegreeView).apply {
            autoNum = getInt(R.styleable.ResidueDegreeView_exchange_lottery_num, 50)
            autoLottery = getBoolean(R.styleable.ResidueDegreeView_isAuto, true)
            recycle()
        }

        switchView = view.findViewById(R.id.residue_degree_sv)
        degreeText = view.findViewById(R.id.residue_degree_tv)

        //给默认值 刷新一次显示
        setAutoNum(autoNum)
        setAutoLottery(autoLottery)
    }

    fun setAutoNum(autoNum: Int) {
        this.autoNum = autoNum
        // A negative count is stored but leaves the previous text. A count of 5 appends "5" to the
        // decoded prefix.
        if (autoNum >= 0) degreeText.text =
            StringDecoder.decodeWithKey(byteArrayOf(), 234) + autoNum
    }

    fun setAutoLottery(autoLottery: Boolean) {
        this.autoLottery = autoLottery
        // Changing isChecked fires any listener set through setSwitchListener, so programmatic
        // calls notify it too.
        switchView.isChecked = autoLottery
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // Passing null removes the current listener.
        this.switchView.setOnCheckedChangeListener(listener)
    }
}
