/*
 * Shows one tab's page in an empty frame. It finds the tab's RoutedTabItem by the type in its
 * arguments and puts each fragment the item's page holder emits into the frame. The subscription
 * ends with the view.
 */
package com.config.core.tab.manager

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.disposables.Disposable

/** The page of one feature tab: holds the fragment that the tab's page holder gives, once it comes. */
class TabPageFragment : Fragment() {

    private var subscription: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R_ID_PAGE }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A page already in the frame, kept by the child fragment manager after recreation, is
        // left as it is.
        if (childFragmentManager.findFragmentById(R_ID_PAGE) != null) return
        val type = requireArguments().getInt(ARG_TYPE)
        // An unknown type, or a tab that is not a RoutedTabItem, leaves the frame empty. So does a
        // null page holder.
        val item = TabConfigManager.getInstance().tabItems[type] as? RoutedTabItem ?: return
        try {
            // Each emitted page replaces the current one. State loss is allowed because an
            // emission may come after state was saved.
            subscription = item.pageHolder()?.subscribe({ page ->
                childFragmentManager.beginTransaction().replace(R_ID_PAGE, page).commitAllowingStateLoss()
            }, { e -> Log.w(TAG, "tab $type has no page: ${e.message}") })
        } catch (e: NullPointerException) {
            // the page holder failed while subscribing (its route could not be built)
            Log.w(TAG, "tab $type has no page: ${e.cause?.message ?: e.message}")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.dispose()
    }

    companion object {
        private const val TAG = "TabPageFragment"
        private const val ARG_TYPE = "type"
        /**
         * Generated once per process, so every instance's frame has the same id.
         */
        private val R_ID_PAGE = View.generateViewId()

        fun newInstance(type: Int): TabPageFragment =
            TabPageFragment().apply { arguments = Bundle().apply { putInt(ARG_TYPE, type) } }
    }
}
