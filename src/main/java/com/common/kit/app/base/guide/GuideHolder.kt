package com.common.kit.app.base.guide

import android.app.Activity

/** The guide layer of an activity: runs work once the activity's views are laid out. */
class GuideHolder(private val activity: Activity) {

    fun post(action: Runnable): Boolean = activity.window.decorView.post(action)
}
