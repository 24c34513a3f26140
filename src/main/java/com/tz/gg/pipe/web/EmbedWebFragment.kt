/*
 * Shows a web page inside the screen registered under the route above: it inflates a layout with a
 * toolbar and a container, then, once the activity exists, injects the routed arguments, sets the
 * toolbar and adds a second routed fragment that receives webUrl and extJs. Injection must come
 * first, because the toolbar and the child fragment read the fields it fills.
 */
package com.tz.gg.pipe.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.commit
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.core.ui.BaseActivity
import app.core.ui.BaseFragment
import app.core.base.ui.common.page.SceneViewModel
import core.pipe.app.res.databinding.PiWebEmbedLayoutBinding

/**
 * @Description: 嵌入H5碎片
 */
@Route(path = "/pipe/sense/web/embed")
class EmbedWebFragment : SceneViewModel<PiWebEmbedLayoutBinding>() {
    /**
     * This is optional, so it stays empty when the route supplies no title, and the toolbar then
     * shows an empty title.
     */
    @JvmField
    @Autowired(name = "title", required = false)
    var title: String = ""

    /**
     * This is passed on unchanged to the child fragment's route.
     */
    @JvmField
    @Autowired(name = "webUrl")
    var webUrl: String = ""

    @JvmField
    @Autowired(name = "extJs", required = false)
    var extJs: String = ""


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): PiWebEmbedLayoutBinding {
        return PiWebEmbedLayoutBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ARouter.getInstance().inject(this)

        // ActionBar
        binding.toolBar.setTitle(title)
        // Because of the safe cast, the back arrow does nothing when the host activity is not a
        // BaseActivity.
        binding.toolBar.setNavigationOnClickListener { (activity as? BaseActivity)?.runOnBackPressed() }

        // 加载嵌入内容
        val fragment = ARouter.getInstance().build(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 165))
                .withString(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 226), webUrl)
                .withString(oOOO00o.oOoO.oOO00o0.oO0O0o00.oO0O0o00.oO0O0o00.oO0O0o00(byteArrayOf(), 186), extJs)
                .navigation() as BaseFragment
        // The cast above throws if navigation returns null or another type. The child goes into
        // binding.container under a fixed tag.
        childFragmentManager.commit {
            add(binding.container.id, fragment, o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 253))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
