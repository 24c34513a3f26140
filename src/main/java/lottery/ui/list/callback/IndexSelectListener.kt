/*
 * Single-method callback that receives the index of a selection.
 */
package lottery.ui.list.callback

interface IndexSelectListener {
    fun onIndexSelected(index: Int)
}
