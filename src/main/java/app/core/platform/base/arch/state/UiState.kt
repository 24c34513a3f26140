package app.core.platform.base.arch.state

/** A page value and its state: [Success] with the value, [Loading] with the progress so far, [Flagged] with a message. */
sealed class UiState<T>(val data: T?) {
    class Success<T>(data: T) : UiState<T>(data)

    class Loading<T>(data: T) : UiState<T>(data)

    class Flagged<T>(val message: String, data: T?) : UiState<T>(data)

    fun isSuccess(): Boolean = this is Success

    fun isLoading(): Boolean = this is Loading

    fun isError(): Boolean = this is Flagged
}
