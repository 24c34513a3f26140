/*
 * Registers an empty BaseContainerPage subclass under an ARouter route path for navigation.
 */
package app.page.fullscreen

import app.base.container.BaseContainerPage
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/app/page/fullscreen/container")
class FullscreenPageContainer : BaseContainerPage() {

}
