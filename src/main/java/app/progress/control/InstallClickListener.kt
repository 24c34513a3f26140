package app.progress.control

import io.reactivex.rxjava3.functions.Consumer

/** The server took the balance record [json]: logs its answer under the model's logger. */
class InstallClickListener(private val model: DecimalSettingsViewModel, private val json: String) : Consumer<String> {
    override fun accept(answer: String) {
        model.createLogger().debug(json + answer)
    }
}
