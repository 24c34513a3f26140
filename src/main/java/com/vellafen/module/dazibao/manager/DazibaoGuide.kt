package com.vellafen.module.dazibao.manager

/** The dazibao module's guide: [guideType] is the kind of guide shown, reported with a tap on its target. */
class DazibaoGuide {
    var guideType = 0
}
