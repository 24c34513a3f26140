package app.network.ui

import androidx.lifecycle.Observer
import app.util.text.codec.strings.ResourceStrings

// 作用：观察 LiveData 更新，触发数据同步操作。
class PrepareHelperObserver<T>(private val helper: SyncController) : Observer<Long> {
    override fun onChanged(l: Long?) {
        helper.syncData(ResourceStrings.decode(byteArrayOf(),236))
    }
}
