/*
 * Describes one animation: its name, image folder and optional zip path.
 */
package app.core.base.lottie.anim

data class LottieAnim(
    val name: String,
    val imageDir: String,
    val zipPath: String = ""
)
