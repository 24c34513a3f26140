/*
 * Observes Tag values and redraws the single phrase list row whose index is the tag's value.
 */
package app.phrase.viewmodel

import androidx.lifecycle.Observer
import app.data.model2.Tag
import com.mc.cpyr.module_phrase.ui.PhraseFragment

/**
 * adapter更新回调
 *
 */
class AdapterRefreshObserver<T>(private val fragment: PhraseFragment): Observer<T> {
        /**
         * 回调
         *
         */
        override fun onChanged(t: T?) {
                val value = (t as Tag).value
                if (value != null) {
                        // A null value, or a fragment whose phraseListHolder is null, leaves the
                        // list untouched.
                        fragment.phraseListHolder?.notifyItemChanged(value.toInt())
                }
        }
}
