package com.vellafen.module.dazibao.ui.search

import ads.dispatch.DpSdkLauncher
import app.api.news.impl.ui.hot.HotNewsFragment

/**
 * The results of a search: the content feed's search page for the keyword, at the address the hot-news input opens
 * for a keyword ([DpSdkLauncher.withExtraParam]), shown in a web view under the keyword.
 */
class SearchResultFragment : HotNewsFragment() {
    companion object {
        fun newInstance(keyword: String): SearchResultFragment = SearchResultFragment().apply {
            arguments = HotNewsFragment.newInstance(keyword, DpSdkLauncher.withExtraParam(keyword).orEmpty()).arguments
        }
    }
}
