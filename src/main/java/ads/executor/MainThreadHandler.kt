package ads.executor

import android.os.Handler
import android.os.Looper

/**
 * [Handler] on [looper] whose messages go to [callback] (the task scheduler's delayed dispatches).
 */
class MainThreadHandler(callback: Handler.Callback, looper: Looper) : Handler(looper, callback)
