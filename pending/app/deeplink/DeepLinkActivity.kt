package app.deeplink

import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.kit.core.activity.BaseActivity
import com.app.base.kit.core.state.DeepLinkTracker
import com.app.base.kit.util.log.LogMore
import com.dn.vi.app.base.app.kt.ARouterContext
import app.strings.StringCache
import com.strings.cipher.core.impl.TextDecoder
import com.tz.gg.kits.deeplink.DeepLinkAd
import text.codec.StringDecoder

/**
 * 深度链接中间页（中间处理页面），处理跳转逻辑
 */
class DeepLinkActivity : BaseActivity() {


  /**
   * Decides the next page from the intent's URI path, and every branch finishes this page, either
   * after routing or as soon as routing is impossible.
   */
  override fun onCreate() {
    val data = intent.data
    val path = data?.path
    if (path.isNullOrEmpty()) {
      val logger = LogMore.tag(StringDecoder.decode(byteArrayOf(), 34))
      logger.error(TextDecoder.decode(byteArrayOf(), 166))
      finish()
      return
    }
    val logger = LogMore.tag(StringDecoder.decode(byteArrayOf(), 34))
    logger.info(StringDecoder.decode(byteArrayOf(), 156) + path)
    // 路径分段：[1] 为广告位置，[2] 传递给目标页面
    val segments = path.split(StringDecoder.decode(byteArrayOf(), 82))
    // With three or more segments, segments[1] selects an ad position, and any segments after
    // index 2 are ignored.
    if (segments.size >= 3) {
      LogMore.tag(StringDecoder.decode(byteArrayOf(), 34))
        .info(
          StringDecoder.decode(byteArrayOf(), 138) + segments[1] +
            TextDecoder.decode(byteArrayOf(), 211) + segments[2]
        )
      var adType: DeepLinkAd? = null
      // Takes the first DeepLinkAd whose position equals segments[1] exactly, or null if none
      // matches.
      for (ad in DeepLinkAd.values()) {
        if (ad.position == segments[1]) {
          adType = ad
          break
        }
      }
      if (adType != null) {
        ARouter.getInstance().build(TextDecoder.decode(byteArrayOf(), 118))
          .withString(StringDecoder.decode(byteArrayOf(), 2), adType.position)
          .withString(StringDecoder.decode(byteArrayOf(), 148), segments[2])
          .navigation()
        finish()
        return
      }
      // An unmatched position only logs the path and closes the page without navigating.
      LogMore.tag(StringDecoder.decode(byteArrayOf(), 34))
        .info(StringDecoder.decode(byteArrayOf(), 35) + path)
      finish()
      return
    }
    // 其他路径交给解析器转换为路由地址后跳转
    StringCache.getInstance().resolve(path) {
      if (it.isNotEmpty()) {
        // Records a flag in DeepLinkTracker before navigating.
        DeepLinkTracker.instance().put(StringDecoder.decode(byteArrayOf(), 30), true)
        val context = ARouterContext(this)
        val postcard = context.router.build(it)
        // finish() runs first, and the navigation then uses the base context of the ARouterContext
        // wrapper.
        postcard.navigation(finish().let { context.baseContext })
      } else {
        finish()
      }
    }
  }

  companion object
}
