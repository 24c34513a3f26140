package com.config.core.model.current

import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.utils.Model

/** The game model the app was last opened on; its pages observe [model]. */
object CurrentModel {
    val model = MutableLiveData<Model>()

    fun update(value: Model) {
        model.value = value
    }
}
