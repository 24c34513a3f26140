package app.cleanup.appmanager

import android.widget.CompoundButton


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
        adapter.viewModel.flags[adapter.items.elementAt(position).packageName] = isChecked
        adapter.updateTotalSize()
    }
}
