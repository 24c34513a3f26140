package com.vellafen.module.viewContainer

import android.content.Context
import android.view.View

/**
 * A part of a page that builds its own view ([createView], which hands the view to [attachView]) and shows the data
 * it is given ([bindData]). [view] creates the view on first use.
 */
abstract class BaseViewContainer<T>(val context: Context) {
    lateinit var rootView: View

    val view: View by lazy { createView(context) }

    abstract fun createView(context: Context): View

    fun attachView(view: View) {
        rootView = view
    }

    /** Shows [data]; a part that takes no data keeps its view as created. */
    open fun bindData(context: Context, data: T) = Unit
}
