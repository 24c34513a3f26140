package com.vellafen.sceneslib.entity

/** One envelope of the envelope test: its icon, name and line, and its status (below 0: not opened; else ms taken). */
class EnvelopeItem(val iconRes: Int, val title: String, val subtitle: String, val status: Int) {
    var type = 0
}
