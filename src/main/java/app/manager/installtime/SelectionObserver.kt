/*
 * Declares a shared observer for integer-to-boolean maps whose body does nothing.
 */
package app.manager.installtime

import androidx.lifecycle.Observer

val SelectionObserver = Observer<MutableMap<Int, Boolean>> {
}
