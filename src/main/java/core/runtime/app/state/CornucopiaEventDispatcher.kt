package core.runtime.app.state

/** The program's event dispatcher under the name the vest task dialog uses. */
typealias CornucopiaEventDispatcher = app.debug.cache.EventDispatcher
