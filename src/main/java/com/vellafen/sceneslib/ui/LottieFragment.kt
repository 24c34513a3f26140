package com.vellafen.sceneslib.ui

import androidx.databinding.ViewDataBinding
import app.media.Consumer
import app.ui.base2.BaseFragment
import app.ui.base2.BaseViewModel

/**
 * A scene's animation page. Once shown it runs the scene's three parts in order, each handing on through the
 * callback it is given, from [initData]: [onSceneReady] (the opening), [onSceneStart] (the scene's own part), [onSceneEnd] (the work
 * with the looping part); then it reports the result through [onVisibilityChanged]. A part that answers false ends
 * the run there.
 */
abstract class LottieFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseFragment<T, VM>() {

    abstract fun onSceneReady(isConstant: Consumer<Boolean>)

    abstract fun onSceneStart(isConstant: Consumer<Boolean>)

    abstract fun onSceneEnd(isConstant: Consumer<Boolean>)

    open fun onVisibilityChanged(isVisibleToUser: Boolean) {
    }

    /** Starts the scene's parts; a subclass that loads more data first calls this after it. */
    override fun initData() {
        onSceneReady(next { onSceneStart(next { onSceneEnd(Consumer { onVisibilityChanged(it == true) }) }) })
    }

    private fun next(action: () -> Unit): Consumer<Boolean> = Consumer { ok ->
        if (ok == true) view?.post { if (isAdded) action() } else onVisibilityChanged(false)
    }
}
