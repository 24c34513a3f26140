/*
 * Declares another top-level map observer that takes no action when it is notified.
 */
package app.manager.installtime

import androidx.lifecycle.Observer

val UsageMapObserver = Observer<MutableMap<Int, Boolean>> {
}
