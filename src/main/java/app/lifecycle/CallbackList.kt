package app.lifecycle

import app.ui.animation.tween.RewardState

/** The states a tween publishes (the tween's CallbackList), as the gold observer's lambda takes them. */
typealias CallbackList = o0O0ooO0.o00O0o0O.o0o00oo_2<RewardState>
