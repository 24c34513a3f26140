package app.core.platform.base.arch.state

import androidx.lifecycle.MutableLiveData

/** A page value with its state ([UiState]) that observers follow. */
typealias ResultLiveData<T> = MutableLiveData<UiState<T>>
