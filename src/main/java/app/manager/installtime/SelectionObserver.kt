package app.manager.installtime

import androidx.lifecycle.Observer

private val SelectionObserver = Observer<Boolean> {
}
