package ad.function

/** The one-value callback under the name the unlock code uses */
typealias Consumer<T> = app.media.Consumer<T>
