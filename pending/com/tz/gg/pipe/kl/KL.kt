/*
 * Declares an ARouter-discoverable provider that exposes a scene view model and a readable and
 * writable enabled flag.
 */
package com.tz.gg.pipe.kl

import com.alibaba.android.arouter.facade.template.IProvider
import app.core.base.data.SceneViewModel

interface KL : IProvider {

    val state: SceneViewModel

    var isEnabled: Boolean

}
