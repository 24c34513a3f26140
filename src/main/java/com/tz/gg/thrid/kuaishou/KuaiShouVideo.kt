/*
 * Routing-provided service returning a fragment provider for a video ad slot, or null.
 */
package com.tz.gg.thrid.kuaishou

import android.content.Context
import ads.fragment.AdSlotInfo
import ads.fragment.state.FragmentProvider
import com.alibaba.android.arouter.facade.template.IProvider

interface KuaiShouVideo : IProvider {
    fun getVideoFragment(mContext: Context, slotInfo: AdSlotInfo): FragmentProvider?
}
