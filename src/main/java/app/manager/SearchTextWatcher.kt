package app.manager

import android.text.Editable
import android.text.TextWatcher

/** Hands the search field's text to the view model's search text, which the app pages filter by. */
class SearchTextWatcher(private val host: AppManagerActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        host.viewModel.title.value = s?.toString() ?: ""
    }
}
