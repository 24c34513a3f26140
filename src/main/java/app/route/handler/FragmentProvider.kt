/*
 * Contract for handlers that receive a PageLauncher and build a Fragment for a channel request,
 * possibly null.
 */
package app.route.handler

import ad.config.NewsConfig
import androidx.fragment.app.Fragment
import app.download.launcher.PageLauncher
import app.events.ActionListener

/**
 * 按渠道请求创建页面的处理器
 */
interface FragmentProvider {

    fun attach(launcher: PageLauncher)

    fun createFragment(request: NewsConfig.Channel, listener: ActionListener): Fragment?

}
