package app.base.component.holder

/** The app-wide component holder under the name the phrase game uses. */
typealias AppComponentHolder = app.base.component.AppComponentHolder
