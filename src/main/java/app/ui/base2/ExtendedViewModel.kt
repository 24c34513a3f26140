/*
 * Adds dismiss and dialog events for LoadingFragment to observe, plus lazyState, a Lazy that
 * resolves viewModelScope when its value is first read.
 */
package app.ui.base2

import androidx.lifecycle.MutableLiveData
import app.model.LoadingState
import androidx.lifecycle.viewModelScope

abstract class ExtendedViewModel : BaseViewModel() {
    val dismissEvent = MutableLiveData<Boolean>()  // 创建一个Boolean类型的MutableLiveData，用于在需要关闭当前界面时发出事件触发回调
    val dialogEvent = MutableLiveData<LoadingState>()  // 创建一个LoadingState类型的MutableLiveData，用于在需要操作加载弹窗时发出事件触发回调
    val lazyState = lazy { viewModelScope } // 使用lazy，在其值首次被访问时才创建它。
}
