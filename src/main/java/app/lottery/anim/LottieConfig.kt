/*
 * Builds a LottieAnimationView, centres it over a target view inside a container with optional
 * pixel offsets, starts it playing and returns it to the caller.
 */
package app.lottery.anim

import android.view.View
import android.view.ViewGroup
import app.text.cipher.Base64Decoder
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/**
 * The asset folder and animation file default to fixed strings; loop defaults to true.
 */
class LottieConfig(
    var imageAssetsFolder: String = Base64Decoder.decode(byteArrayOf(), 27),
    var animationFile: String = Base64Decoder.decode(byteArrayOf(), 179),
    var loop: Boolean = true
) {

    /**
     * 在指定组件中心创建并播放Lottie动画
     */
    fun attachLottie(
        container: ViewGroup,
        targetView: View, // 要定位的视图
        offsetX: Int = 0,
        offsetY: Int = 0,
        size: Float = 60f,
    ): View {


        // 获取容器和目标视图在窗口中的位置
        val containerLocation = IntArray(2)
        // Window positions are used so the target can sit anywhere in the hierarchy; subtracting
        // the container's position turns them into coordinates for the container's child.
        val targetLocation = IntArray(2)
        container.getLocationInWindow(containerLocation)
        targetView.getLocationInWindow(targetLocation)

        // 创建Lottie动画View
        val lottieView = LottieAnimationView(container.context).apply {
            // 设置图片资源文件夹
            imageAssetsFolder = this@LottieConfig.imageAssetsFolder
            // 设置动画文件
            setAnimation(this@LottieConfig.animationFile)
            // 设置是否循环播放
            if (this@LottieConfig.loop) {
                // When loop is false the repeat count is left at the view's default.
                repeatCount = LottieDrawable.INFINITE
            }
            // 开始播放
            playAnimation()
        }

        // 计算动画大小
        val sizePx = DensityUtils.dp2px(size).toInt()
        // Both sides use the same dp value, so the view is square.
        val sizePxInt = DensityUtils.dp2px(size).toInt()

        // 基于容器位置计算相对坐标（减去容器在窗口中的偏移）
        val x = targetLocation[0] - containerLocation[0] + (targetView.width - sizePx) / 2 + offsetX
        // Example: container at (0, 50), target at (100, 250) sized 200×100, and dp2px(60f) = 120
        // give x = 100 + (200 − 120) / 2 = 140 and y = 200 + (100 − 120) / 2 = 190; a view larger
        // than the target overhangs it.
        val y = targetLocation[1] - containerLocation[1] + (targetView.height - sizePxInt) / 2 + offsetY

        // 设置位置和大小
        lottieView.x = x.toFloat()
        lottieView.y = y.toFloat()
        val params = ViewGroup.LayoutParams(sizePx, sizePxInt)

        // 添加到容器中
        container.addView(lottieView, params)

        // Nothing here removes the view or stops a looping animation; the caller must remove it
        // from the container.
        return lottieView
    }
}
