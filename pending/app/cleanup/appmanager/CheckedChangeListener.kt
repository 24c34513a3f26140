package app.cleanup.appmanager

import android.widget.CompoundButton

import oo0Oo0oo.oooOO0Oo.oOOO00o_2

class CheckedChangeListener(adapter: AppManagerAdapter, position: Int) :
    CompoundButton.OnCheckedChangeListener {
    val adapter: AppManagerAdapter
    val position: Int

    init {
        this.adapter = adapter
        this.position = position
    }

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Remember the checked state by the item's package name, then refresh the total
        adapter.viewModel.checkedStates[oOOO00o_2.oOoO(
            adapter.items,
            position
        ).packageName] = isChecked
        adapter.updateTotalSize()
    }
}
