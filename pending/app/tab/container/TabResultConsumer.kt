/*
 * Applies a tab's loaded result to its owner's TabContainerBinding. If the result holds a
 * fragment, the tab layout is hidden and the fragment is committed into the fragment container.
 * Otherwise the empty view is shown with the result's message.
 */
package app.tab.container

import android.view.View
import androidx.fragment.app.Fragment
import app.media.Consumer
import app.media.TaggedValue
import app.process.util.FragmentCommitter
import app.core.databinding.TabContainerBinding

class TabResultConsumer<T>(private val owner: BaseTabFragment) : Consumer<Any> {
        // Shows the loaded fragment, or the message when there is none
        override fun accept(respond: Any) {
            // Any value other than a TaggedValue throws ClassCastException here, and data that is
            // not a Fragment fails the next cast.
            respond as TaggedValue<*>
            val fragment = respond.data as Fragment?
            if (fragment != null) {
                val tabContainer = (owner.binding as TabContainerBinding).tabContainer
                tabContainer.visibility = View.GONE
                // The owner's child manager ties the shown fragment's lifecycle to the tab
                // fragment.
                val tabContainerFragmentManager = owner.childFragmentManager
                val fragmentContainerId =
                    (owner.binding as TabContainerBinding).fragmentContainer.id
                FragmentCommitter
                    .commitFragment(tabContainerFragmentManager, fragment, fragmentContainerId, "")
            } else {
                owner.initTabLayout()
                (owner.binding as TabContainerBinding).emptyView.visibility = View.VISIBLE
                val titleText = respond.message
                (owner.binding as TabContainerBinding).titleText.text = titleText ?: ""
            }

        }
    }
