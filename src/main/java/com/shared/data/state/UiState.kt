package com.shared.data.state

/** The page states of the game screens: an [Event] is one outcome that a screen acts on. */
sealed class UiState {
    class Event<T>(val content: T) : UiState()
}
