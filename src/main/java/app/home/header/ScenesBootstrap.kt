/*
 * Bootstrap step that does all its work in init blocks, so it runs during construction, in
 * declaration order. It registers a fixed list of scene objects with the ScenesManager singleton,
 * then asks the scenes cache to clear if due, launches a BootstrapBlock through ScopeUtil and
 * registers the network state receiver with the app context.
 */
package app.home.header

import app.base.holder.AppComponentHolder
import app.bootstrap.BaseBootstrap
import app.bootstrap.BootstrapBlock
import app.bootstrap.BootstrapComponent
import app.camera.scene.model.AntivirusScene
import app.camera.scene.model.AppManagerLandingStyle
import app.camera.scene.model.CameraScene
import app.camera.scene.model.CoolingFunctionCard
import app.camera.scene.model.CoolingScene
import app.camera.scene.model.EnvelopeTestLanding
import app.camera.scene.model.GarbageCleaningScene
import app.camera.scene.model.NetworkSpeedScene
import app.camera.scene.model.NetworkSpeedSceneCompat
import app.camera.scene.model.PhoneSpeedScenes
import app.camera.scene.model.PowerSaveScenes
import app.camera.scene.model.QQCleanScene
import app.camera.scene.model.SceneLandingPage
import app.camera.scene.model.ShortVideoCleanScenes
import app.camera.scene.model.SingleSpeedScenes
import app.camera.scene.model.UninstallCleanScenes
import app.camera.scene.manager.scenes.model.WechatCleanScenes
import app.main.scenes.manager.scene.model.ConfigSource
import app.model.entry.NetworkStateReceiver
import app.net.ScopeUtil
import app.scenes.settings.ScenesCache
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.vellafen.sceneslib.manager.scenes.model.CatonSpeedScenes
import androidx.lifecycle.MutableLiveData

/**
 * 场景相关的数据初始化
 */

class ScenesBootstrap(private val appComponent: BootstrapComponent): BaseBootstrap( appComponent)
{
   // 创建实例，结果不保留
   init {
       MutableLiveData<Any>()
   }
   // 注册场景
   init {
       // Nineteen scenes are registered in this order, each as a fresh instance, before the cache
       // check below runs.
       ScenesManager.instance().run {
           register(PhoneSpeedScenes())
           register(CoolingFunctionCard())
           register(WechatCleanScenes())
           register(PowerSaveScenes())
           register(NetworkSpeedScene())
           register(AntivirusScene())
           register(ShortVideoCleanScenes())
           register(CameraScene())
           register(QQCleanScene())
           register(UninstallCleanScenes())
           register(SingleSpeedScenes())
           register(GarbageCleaningScene())
           register(SceneLandingPage())
           //卡顿加速
           register(CatonSpeedScenes())
           register(NetworkSpeedSceneCompat())
           register(CoolingScene())
           register(EnvelopeTestLanding())
           register(AppManagerLandingStyle())
           register(ConfigSource())
       }
       // The cache check is made only after every registration above has completed.
       ScenesCache.instance.clearScenesIfDue(true)

       ScopeUtil.launchSafe(this, BootstrapBlock(this, null))
       // The context comes from AppComponentHolder's shared base component, not from appComponent,
       // so that holder must already have its base component set when this bootstrap is
       // constructed.
       NetworkStateReceiver.register(AppComponentHolder.baseAppComponent.context)
   }

   /**
    * Returns the same component given to the constructor and passed on to BaseBootstrap.
    */
   override fun getComponent(): BootstrapComponent? {
       return appComponent
   }
}
