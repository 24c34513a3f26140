package app.model

/** State of a screen's loading, sent by view models to hide or show their loading dialog. */
enum class LoadingState {
    LOADING, DONE
}
