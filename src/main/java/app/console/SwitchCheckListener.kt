/*
 * Saves each switch change by writing the new checked state as a boolean under
 * ConstantStrings.FLAG_KEY in KeyValueStore, whichever button fired.
 */
package app.console

import android.widget.CompoundButton
import app.network.refresh.ConstantStrings
import app.common.data.KeyValueStore

object SwitchCheckListener : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        KeyValueStore.putBoolean(ConstantStrings.FLAG_KEY, isChecked)
    }
}
