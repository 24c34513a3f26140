package ads.fragment.state

import com.tz.gg.thrid.kuaishou.PageState

/** 页面状态持有者 */
class PageStateHolder(target: Any, state: PageState) : StateHolder(target)
