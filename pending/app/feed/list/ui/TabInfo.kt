/*
 * Pairs a tab title with the page host shown under that tab.
 */
package app.feed.list.ui

import app.kit.base.ui.page.CacheViewModel

class TabInfo (
    val title: String,
    val payload: CacheViewModel.Host
)
