/*
 * Supplies view models to a ViewModelProvider, serving only ScenesBootstrap, which it builds
 * around a BootstrapComponent over a new HomeDataImpl, and throwing IllegalArgumentException for
 * any other class.
 */
package app.home.header

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.cleanup.home.HomeDataImpl
import app.bootstrap.BootstrapComponent
import support.text.TextCipher

class HomeViewModelFactory() : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also accepts supertypes of ScenesBootstrap, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ScenesBootstrap::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return ScenesBootstrap(
                BootstrapComponent(HomeDataImpl())
            ) as T
        }
        throw IllegalArgumentException(
            TextCipher.decode(
                byteArrayOf(),
                88
            )
        )
    }
}
