package app.manager.installtime

import androidx.lifecycle.Observer

private val UsageMapObserver = Observer<Map<String, Int>> {
}
