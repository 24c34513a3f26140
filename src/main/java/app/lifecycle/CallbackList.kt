package app.lifecycle

import app.ui.animation.tween.RewardState
import androidx.lifecycle.MutableLiveData

/** The states a tween publishes (the tween's CallbackList), as the gold observer's lambda takes them. */
typealias CallbackList = MutableLiveData<RewardState>
