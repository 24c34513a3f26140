/*
 * Gives PageSyncer its page key and page size from client config, falling back to an empty key and
 * a size of 50 when the config or a value is absent.
 */
package ads.boot.runtime

import app.ad.report.sender.PageSyncer
import app.auth.session.SessionManager

/**
     * 会话键配置
     */
class SessionInfo : PageSyncer.AbstractPageSource() {
        public override fun getAdPageKey(): String {
            return SessionManager.getConfig()?.clientConfig?.adPageKey() ?: ""
        }
        public override fun getPageSize(): Int {
            return SessionManager.getConfig()?.clientConfig?.adPageSize() ?: 50
        }
    }
