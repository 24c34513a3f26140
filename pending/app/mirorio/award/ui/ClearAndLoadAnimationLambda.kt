/*
 * Runs once a Lottie composition has loaded. It reports an event, clears cached data, and deletes
 * a cache directory one level deep. It may then switch the animation view's image assets folder at
 * random, and finally sets the composition on that view. Every step goes through the host's
 * fragment, which must be attached.
 */
package app.mirorio.award.ui

import app.debug.cache.EventDispatcher
import app.mirorio.databinding.FragmentMirorioBinding
import app.text.cipher.StringDecoder
import com.airbnb.lottie.LottieComposition
import java.io.File

/**
 * Notifies the event dispatcher, clears cached animation data, picks a random
 * image assets folder and applies the loaded composition.
 */
class ClearAndLoadAnimationLambda(
    private val mirorioHost: MirorioAnimationLambda,
) : (LottieComposition) -> Unit {

    override fun invoke(it: LottieComposition) {
        EventDispatcher.instance.onMessage(StringDecoder.decode(byteArrayOf(), 238))

        // requireContext throws IllegalStateException if the fragment is detached.
        val context = mirorioHost.fragment.requireContext()

        // Drop cached compositions and delete the cache directory
        oOOO00o.o0o000O0.oO0O0o00.oooOO0Oo.oO0O0o00_4.clear()
        oOOO00o.o0o000O0.oO0O0o00.oo00o.o0o000O0.o000O0.oO0O0o00.OooOoO(-1)

        val cacheDir: File = oOOO00o.o0o000O0.oO0O0o00.OooOoO.o000O0(context).o000O0()
        // Only direct children are deleted. File.delete fails on a non-empty subdirectory, and
        // then the directory delete below also fails. All failures go unreported.
        if (cacheDir.exists()) {
            val files = cacheDir.listFiles()
            // listFiles returns null when the path is not a readable directory.
            if (files != null && files.isNotEmpty()) {
                val checkFiles = cacheDir.listFiles()
                for (childFile in checkFiles) {
                    childFile.delete()
                }
            }
            // This runs even when the directory was already empty.
            cacheDir.delete()
        }

        val viewModel = mirorioHost.fragment.viewModel

        // 0..5 inclusive; a roll of 5 leaves the assets folder unchanged
        val randomIndex = (0..5).random()

        // There is no else branch, so a roll of 5 keeps whatever folder an earlier call set on the
        // view. The chance of a switch is 5 in 6.
        when (randomIndex) {
            0 -> {
                val lottieAnimView = (mirorioHost.fragment.binding as FragmentMirorioBinding).animLayout.lottie
                lottieAnimView.imageAssetsFolder = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 251)
            }
            1 -> {
                val lottieAnimView = (mirorioHost.fragment.binding as FragmentMirorioBinding).animLayout.lottie
                lottieAnimView.imageAssetsFolder = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 208)
            }
            2 -> {
                val lottieAnimView = (mirorioHost.fragment.binding as FragmentMirorioBinding).animLayout.lottie
                lottieAnimView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 105)
            }
            3 -> {
                val lottieAnimView = (mirorioHost.fragment.binding as FragmentMirorioBinding).animLayout.lottie
                lottieAnimView.imageAssetsFolder = StringDecoder.decode(byteArrayOf(), 247)
            }
            4 -> {
                val lottieAnimView = (mirorioHost.fragment.binding as FragmentMirorioBinding).animLayout.lottie
                lottieAnimView.imageAssetsFolder = o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 213)
            }
        }

        // Apply the loaded composition
        val lottieAnimViewFinal = (mirorioHost.fragment.binding as FragmentMirorioBinding).animLayout.lottie
        // The folder is set before the composition so that image assets are resolved from it.
        lottieAnimViewFinal.setComposition(it)
        lottieAnimViewFinal.OOOO0O0()
    }
}
