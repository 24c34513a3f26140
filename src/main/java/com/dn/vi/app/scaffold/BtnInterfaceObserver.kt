package com.dn.vi.app.scaffold

import app.base.fragment.BaseFragment

/** Hands a button's result code on to whoever shows the fragment for a result. */
class BtnInterfaceObserver(private val fragment: BaseFragment) {

    fun notifyResult(code: Int) {
        fragment.results.onNext(code)
    }

    operator fun invoke(code: Int) = notifyResult(code)
}
