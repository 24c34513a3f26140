/*
 * Holds the LiveData events that base screens observe: true on finishEvent finishes the host
 * activity, and any loadingEvent value hides fragment loading.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.LoadingState

abstract class BaseViewModel : ViewModel() {
    // 创建一个Boolean类型的MutableLiveData，用于在需要结束界面时发出事件触发回调
    val finishEvent = MutableLiveData<Boolean>()
    // 创建一个LoadingState类型的MutableLiveData，用于在加载状态变化时发出事件触发回调
    val loadingEvent = MutableLiveData<LoadingState>()
}
