package app.console

import app.auth.session.SessionManager
import app.text.cipher.Base64Decoder
import app.ui.router.ActivityRouter

class ConsoleViewModelUpdateAction(
    private val viewModel: ConsoleViewModel
) {
    operator fun invoke() {
        SessionManager.update(true)
        ActivityRouter.navigate(
            viewModel.appContext,
            Base64Decoder.decodeWithKey(byteArrayOf(), 79)
        )
    }
}
