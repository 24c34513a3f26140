package app.media

/**
 * A callback that takes two values: a fragment and its result, or a container and the views it holds.
 */
interface FragmentCallback<T, O> {
    fun accept(first: T, second: O)

    fun onResult(first: T, second: O) = accept(first, second)

    operator fun invoke(first: T, second: O) = accept(first, second)

    fun onAttached(first: T, second: O) = accept(first, second)
}
