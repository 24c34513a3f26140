package com.mc.cpyr.lib_common.utils

/**
 * Where an award comes from: the game being played ([app.lottery.anim.SourceStatus], set by
 * `TransitionHelper.setSource`), under the name the award dialogs and their handlers read it by.
 */
typealias Source = Model
