/*
 * A full-screen dialog holding a two-page pager of console fragments. The pages are child
 * fragments of this dialog, so their lifetime is tied to it. showForResult shows the dialog and
 * returns the results subject, which completes in onDestroy.
 */
package app.console

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.R
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The debug console's dialog, opened once the console's password was given ([ConsoleInputDialog]): one page per
 * console (the app's state and switch, the versions of the app's files).
 */
class PreAppInstallFragment : DialogFragment() {

    val results: PublishSubject<Int> = PublishSubject.create()

    fun showForResult(manager: FragmentManager, tag: String): Observable<Int> {
        show(manager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.console_dialog, container, false)
        val pager: ViewPager = view.findViewById(R.id.consolePager)
        // Uses childFragmentManager, not the activity's, so the pages belong to the dialog and are
        // removed with it.
        pager.adapter = ConsolePages(childFragmentManager)
        return view
    }

    override fun onStart() {
        super.onStart()
        // Set after super.onStart, once the dialog window is shown, so the dialog fills the screen
        // instead of wrapping its content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        results.onComplete()
    }

    class ConsolePages(manager: FragmentManager) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount(): Int = 2

        /**
         * Position 0 gets a ConsoleFragment and position 1 a WbVerConsoleFragment. The adapter
         * calls this only for a page it holds no fragment for yet.
         */
        override fun getItem(position: Int): Fragment =
            if (position == 0) ConsoleFragment() else WbVerConsoleFragment()
    }
}
