/*
 * Configures an ARouter postcard by putting the int 4 under a runtime-produced key.
 */
package app.camera.scene.model

import com.alibaba.android.arouter.facade.Postcard

val PostcardConfigLambda: Postcard.() -> Unit =
    { withInt(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 77), 4) }
