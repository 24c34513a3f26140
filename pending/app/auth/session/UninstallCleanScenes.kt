package app.auth.session

import app.module.web.page.request.model.PageRequest
import app.text.cipher.Base64Decoder

object UninstallCleanScenes : (PageRequest) -> Unit {
    override fun invoke(scene: PageRequest) {
        SessionManager.getPreferences().record(Base64Decoder.decodeWithKey(byteArrayOf(), 75))
    }
}
