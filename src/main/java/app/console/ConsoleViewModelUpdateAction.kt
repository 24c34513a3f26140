/*
 * Marks the session updated with SessionManager.update(true), then navigates from the view model's
 * app context to a decoded destination.
 */
package app.console

import app.auth.session.SessionManager
import app.text.cipher.Base64Decoder
import app.network.ui.navigate

class ConsoleViewModelUpdateAction(
    private val viewModel: ConsoleViewModel
) {
    operator fun invoke() {
        SessionManager.update(true)
        navigate(
            viewModel.appContext,
            Base64Decoder.decodeWithKey(byteArrayOf(), 79)
        )
    }
}
