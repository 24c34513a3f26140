/*
 * Receives a permission result and releases the fragment's holder only when it is granted.
 */
package app.home.header

class PermissionGrantedCallback(private val outer: HomeHeaderFragment) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) outer.releaseHolder()
    }
}
