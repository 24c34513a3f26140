package app.network.refresh

import app.auth.session.OnlineConfig
import lib.lifecycle.Observer

object ConfigListener : Observer<Any?> {
    override fun onChanged(o: Any?) {
        val config: OnlineConfig? = o as OnlineConfig?
        if (config == null) return
        val cfg = config.getClientConfig()
        if (cfg == null) return
        // Interval is given in seconds; falls back to one day when it is not a number
        RefreshState.intervalMillis = (cfg.getRefreshInterval().toLongOrNull() ?: 86400L) * 1_000
        RefreshState.refresh(0)
    }
}
