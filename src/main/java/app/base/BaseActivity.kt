package app.base

/** The app's activity base under the name the lock pages import. */
typealias BaseActivity = app.core.ui.BaseActivity
