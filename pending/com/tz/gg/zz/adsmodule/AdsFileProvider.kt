package com.tz.gg.zz.adsmodule

import vendor.content.provider.BaseFileProvider

class AdsFileProvider : BaseFileProvider() {
}
