/*
 * A dialog fragment that shows the subclass's text in a padded TextView inside a ScrollView.
 * showForResult shows the dialog and returns the results subject, which completes when the
 * fragment is destroyed.
 */
package app.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/** A console dialog that shows one text ([text]); shown with [showForResult]. */
abstract class ConsoleTextDialog : DialogFragment() {

    val results: PublishSubject<Int> = PublishSubject.create()

    abstract fun text(): CharSequence

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        // show commits the transaction without waiting, so the caller can subscribe to the
        // returned subject before the dialog appears.
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val textView = TextView(inflater.context)
        textView.setPadding(32, 32, 32, 32)
        textView.text = text()
        return ScrollView(inflater.context).apply { addView(textView) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Completion tells subscribers the dialog is gone; anyone subscribing to the completed
        // subject later gets onComplete at once.
        results.onComplete()
    }
}
