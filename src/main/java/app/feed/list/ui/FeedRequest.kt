/*
 * Carries what a feed load needs. The context and scene callback are fixed at construction, while
 * config, enabled flag and URL are set afterwards by FeedSource, and a paging cursor starts empty.
 */
package app.feed.list.ui

import ad.config.ConfigHolder
import android.content.Context
import app.camera.scene.manager.scenes.model.WechatCleanScenes

class FeedRequest(
    val appContext: Context,
    val callback: WechatCleanScenes
) {
    var configHolder: ConfigHolder? = null
    var enabled: Boolean = false
    var url: String = ""
    var cursor: String = ""
}
