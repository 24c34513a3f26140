package app.open.core.event

/** The one-value callback under the name the splash code uses */
typealias EventConsumer<T> = app.media.Consumer<T>
