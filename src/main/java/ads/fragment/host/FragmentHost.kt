package ads.fragment.host

import androidx.fragment.app.Fragment
import app.api.core.ValueHolder
import sdk.listener.AdListener

/**
 * 持有广告相关 Fragment 的宿主接口。
 */
interface FragmentHost {
    /**
     * 获取该宿主提供的 Fragment。
     * @return 持有 Fragment 的 [ValueHolder]。
     */
    fun getFragmentResult(): ValueHolder<Fragment>

    /**
     * 设置监听器。
     * @param listener [AdListener] 实例。
     */
    fun setListener(listener: AdListener)
}
