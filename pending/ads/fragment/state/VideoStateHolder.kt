package ads.fragment.state

import com.tz.gg.thrid.kuaishou.VideoState

/** 视频状态持有者 */
class VideoStateHolder(target: Any, state: VideoState) : StateHolder(target)
