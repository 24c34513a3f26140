/*
 * Declares one callback that receives a new width and height.
 */
package permission.dialog

interface SizeCallback {
    fun onSizeChanged(width: Int, height: Int)
}
