/*
 * Wires a TabFeedFragment's tab layout and view pager when run: creates the adapter, attaches it
 * to the pager, and links the two widgets both ways, registering TabPageChangeListener for page
 * changes and TabToPagerListener for tab selections. For each page position passed to its
 * Consumer, it looks up the adapter's status at that position and dispatches an event carrying the
 * status code and name.
 */
package app.feed.list.ui

import app.debug.cache.EventDispatcher
import app.feed.list.ui.tabs.binding.CleanFragmentViews
import base.common.util.function.Consumer
import common.text.StringDecoder

class TabSetupTask(@JvmField val owner: TabFeedFragment) : Runnable {
    override fun run() {
        val adapter = owner.createAdapter()
        // Every access casts owner.views to CleanFragmentViews, so any other views type makes run
        // throw ClassCastException.
        val coreDataCoroutineScope = (owner.views as CleanFragmentViews).viewPager
        coreDataCoroutineScope.adapter = adapter
        val timerController = (owner.views as CleanFragmentViews).tabLayout
        val recyclerViewDiagnostics = (owner.views as CleanFragmentViews).viewPager
        recyclerViewDiagnostics.registerOnPageChangeCallback(
            TabPageChangeListener(timerController, object : Consumer {
                override fun accept(it: Any) {
                    // The consumer receives Any; a null value is skipped, and a non-Int value
                    // would throw on the cast.
                    val position = it as Int?
                    if (position != null) {
                        // adapter is captured once when run executes, so a later adapter change on
                        // the fragment is not seen here.
                        if (adapter != null) {
                            // The position indexes adapter.statuses directly, so statuses needs an
                            // entry for every page.
                            adapter.statuses[position].let { status ->
                                EventDispatcher.dispatchEvent(
                                    StringDecoder.decode(byteArrayOf(), 106),
                                    mapOf(
                                        StringDecoder.decode(
                                            byteArrayOf(),
                                            255
                                        ) to status.code,
                                        StringDecoder.decode(byteArrayOf(), 12) to status.name
                                    )
                                )
                            }
                        }
                    }
                }

            })
        )
        val appBarNavigationView = (owner.views as CleanFragmentViews).viewPager
        // Registered after the page callback, so tab selections drive the same viewPager that was
        // given the adapter.
        timerController.addOnTabSelectedListener(TabToPagerListener(appBarNavigationView))
    }
}
