package com.tz.gg.zz.adsmodule

import com.tz.gg.zz.adsmodule.d.DownloadWatcher
import vendor.content.provider.BaseFileProvider

class AdsFileProvider : BaseFileProvider() {
    // The ads module starts with its provider: the download watcher listens from then on.
    override fun onCreate(): Boolean {
        DownloadWatcher(context!!).register()
        return super.onCreate()
    }
}
