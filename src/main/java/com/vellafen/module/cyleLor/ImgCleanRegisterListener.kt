/*
 * Saves the user's selected images back into the media store when the button is clicked, showing a
 * loading message until the work is done. The click reports a reward event tagged by the dialog's
 * selected index, then registers three suspending steps on InstallClickListener and starts them in
 * the dialog's scope. The steps write the files on IO with a 2 s pause, change the loading text
 * with a 1 s pause, and hide the loading message.
 */
package com.vellafen.module.cyleLor

import android.view.View
import com.common.kit.app.base.helper.StepRunner as InstallClickListener
import app.context.getContext
import app.media.clean.ImageCleanFragment
import app.ui.selection.SelectionManager
import app.ads.tracking.AdEventTracker
import app.media.scan.MediaStoreHelper
import app.text.cipher.codec.impl.StringDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.strings.TextDecoder
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ImgCleanRegisterListener(
    private val dialog: ImageCleanFragment
) : View.OnClickListener {
    override fun onClick(v: View) {
        val selectList = SelectionManager.getInstance().selected
        // With nothing selected, no event is reported and no loading is shown.
        if (selectList.isEmpty()) return
        // Index 2 and index 4 each get their own unit type; every other index uses the default.
        val type = dialog.mModel.selectedIndex
        // 按类型区分埋点参数
        val unitType = when (type) {
            2 -> StringDecoder.decode(byteArrayOf(), 215)
            4 -> StringDecoder.decode(byteArrayOf(), 223)
            else -> TextDecoder.decode(byteArrayOf(), 134)
        }
        AdEventTracker.reportAdReward(TextDecoder.decode(byteArrayOf(), 139), unitType)

        dialog.showLoading(StringDecoder.decode(byteArrayOf(), 204))
        // Outside taps cannot dismiss the dialog while it is busy; the last step's hideLoading
        // ends the loading state.
        dialog.setCanceledOnTouchOutside(false)
        val scope = dialog.scope
        val reloadUseCase = InstallClickListener(null).apply {
            // 在 IO 线程把选中的文件存回相册
            addStep(object : InstallClickListener.Step() {
                // suspendCoroutine keeps this step suspended until the launched coroutine calls
                // stepContinuation.resume.
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = InstallClickListener.StepContinuation(continuation)
                    dialog.scope.launch(Dispatchers.IO) {
                        for (item in selectList) {
                            // An item with a null path throws here, and resume is then never
                            // reached.
                            MediaStoreHelper().insertFile(getContext(), item.path!!)
                        }
                        // The 2 s wait is fixed and does not depend on how many files were
                        // inserted.
                        delay(2000L)
                        stepContinuation.resume(true)
                    }
                }
            })
            // 主线程更新加载提示后稍作停留
            addStep(object : InstallClickListener.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = InstallClickListener.StepContinuation(continuation)
                    dialog.scope.launch {
                        withContext(Dispatchers.Main) {
                            dialog.showLoading(TextDecoder.decode(byteArrayOf(), 84))
                        }
                        delay(1000L)
                        stepContinuation.resume(true)
                    }
                }
            })
            addStep(object : InstallClickListener.Step() {
                override suspend fun run(): Boolean = suspendCoroutine { continuation ->
                    val stepContinuation = InstallClickListener.StepContinuation(continuation)
                    // This step makes no thread switch, so hideLoading runs on the thread that
                    // calls run.
                    dialog.hideLoading()
                    stepContinuation.resume(true)
                }
            })
        }
        // start suspends, so it runs in the dialog's scope and onClick returns at once.
        scope.launch{
            reloadUseCase.start()
        }
    }

}
