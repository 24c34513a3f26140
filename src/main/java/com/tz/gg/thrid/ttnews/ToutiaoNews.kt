/*
 * Routing-provided service for news: it builds a feed host from channel, source and country
 * labels, opens a detail screen for a slot, and may wrap another fragment or return null.
 */
package com.tz.gg.thrid.ttnews

import android.content.Context
import ads.fragment.host.FragmentHost
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ToutiaoNews : IProvider {
    fun getNewsFeed(
        channelId: String,
        sourceType: String,
        supplier: String,
        sourceLabel: String,
        issInsertLabel: String,
        countryId: String
    ): FragmentHost

    fun openNewsDetail(
        mContext: Context?,
        slotName: String,
        cmType: String,
        cmCode: String,
        showBottom: Boolean
    )

    fun wrapFragment(fragment: Fragment): Fragment?
}
