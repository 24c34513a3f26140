/*
 * Shows recycled gallery items on two tabs backed by ImageGridFragment pages, and enables the two
 * action buttons only when the selected tab's list has items. refreshItems splits allItems into
 * uncheckItems and checkedItems by displayNameMatches, then sets the button state from
 * currentTabs. Every assignment to currentTabs runs refreshItems through
 * RecycledSelectionProperty. initView wires the pager, the tabs, the button listeners and a
 * ListChangeObserver on the shared RecycledManager list, and onDestroy empties that shared list.
 */
package app.gallery.recycled

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import app.gallery.grid.GalleryPagerAdapter
import app.gallery.grid.ImageGridFragment
import app.gallery.grid.LayoutIds
import app.gallery.grid.ListChangeObserver
import app.gallery.grid.PageSelectListener
import app.gallery.grid.RecycledButtonListener
import app.gallery.grid.databinding.CleanupxActivityRecycledBinding
import app.gallery.manager.RecycledManager
import app.gallery.recycle.model.RecycledItem
import app.gallery.repository.RecycledRepository
import app.gallery.repository.RecycledViewModel
import app.text.codec.StringCodec
import app.ui.base2.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.vellafen.gallery.RecycledClickListener as RecycledRegisterListener
import com.vellafen.gallery.datebase.GalleryDataBase

@Route(path = "/gallery/recycled")
class RecycledActivity : BaseActivity<CleanupxActivityRecycledBinding, RecycledViewModel>() {

    // ── 数据列表 ──
    val allItems: MutableList<RecycledItem> = mutableListOf()
    /**
     * Only refreshItems rebuilds these two lists: it clears them and then puts each entry of
     * allItems into exactly one of them.
     */
    val uncheckItems: MutableList<RecycledItem> = mutableListOf()
    val checkedItems: MutableList<RecycledItem> = mutableListOf()

    // ── 当前 Tab，变化时刷新按钮状态 ──
    var currentTabs: String by o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 60)
        .let<String, RecycledSelectionProperty> { RecycledSelectionProperty(it, it, this) }

    /**
     * The factory passes the repository to the view model, and the activity-scoped provider uses
     * it only when no instance exists yet.
     */
    override fun createViewModel(): RecycledViewModel {
        val repository = RecycledRepository(GalleryDataBase.instance.getGalleryDao())
        val factory = RecycledViewModel.RecycledViewModelFactory(repository)
        return ViewModelProvider(this, factory).get(RecycledViewModel::class.java)
    }

    override fun getLayoutId(): Int = LayoutIds.cleanupx_activity_recycled

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Toolbar
        val toolbar = (binding as CleanupxActivityRecycledBinding).toolbarLayout.toolbar
        toolbar.title = StringCodec.decode(byteArrayOf(), 217)
        toolbar.setNavigationOnClickListener { finish() }

        // 内容区延伸至状态栏
        window.statusBarColor = Color.TRANSPARENT
        // These deprecated flags lay content out behind the now transparent status bar.
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )

        // Cutout mode only exists from API 28, and SHORT_EDGES lets the window draw into a cutout
        // on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes = window.attributes.also {
                it.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }

        // Fragments and titles are added in the same order, so page i pairs with title i.
        val fragments = ArrayList<ImageGridFragment>()
        val titles = ArrayList<String>()
        titles.add(StringCodec.decode(byteArrayOf(), 187))
        titles.add(o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 15))
        val tab1 = (binding as CleanupxActivityRecycledBinding).tabLayout
        for (title in titles) {
                val tab = tab1.newTab()
                tab.text = title
                tab1.addTab(tab)
        }
        fragments.add(ImageGridFragment.newInstance(StringCodec.decode(byteArrayOf(), 102)))
        fragments.add(ImageGridFragment.newInstance(StringCodec.decode(byteArrayOf(), 242)))
        val viewPager = (binding as CleanupxActivityRecycledBinding).viewPager
        // With this behavior only the visible fragment reaches RESUMED, and the other page stays
        // STARTED until it is selected.
        viewPager.adapter = GalleryPagerAdapter(this, fragments, titles, supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)

        val adapter = PageSelectListener(this)
        (binding as CleanupxActivityRecycledBinding).viewPager.addOnPageChangeListener(adapter)
        (binding as CleanupxActivityRecycledBinding).tabLayout
            .setupWithViewPager((binding as CleanupxActivityRecycledBinding).viewPager)

        // 按钮点击
        (binding as CleanupxActivityRecycledBinding).primaryButton.setOnClickListener(RecycledRegisterListener(this))
        (binding as CleanupxActivityRecycledBinding).secondaryButton.setOnClickListener(RecycledButtonListener(this))

        // 监听数据变化
        RecycledManager.getInstance().recycledItem.observe(this, ListChangeObserver<RecycledItem>(this))
    }

    override fun onDestroy() {
        super.onDestroy()
        // LiveData replays its latest value to new observers, so clearing the shared list keeps a
        // later screen from receiving this screen's items.
        RecycledManager.getInstance().recycledItem.value = ArrayList()
    }

    /**
     * Disabled buttons show at half opacity and ignore taps because isClickable is false.
     * setOnClickListener sets clickable back to true, so listeners must be attached before this
     * call.
     */
    fun setButtonsEnabled(enable: Boolean) {
        if (enable) {
            (binding as CleanupxActivityRecycledBinding).primaryButton.isClickable = true
            (binding as CleanupxActivityRecycledBinding).secondaryButton.isClickable = true
            (binding as CleanupxActivityRecycledBinding).primaryButton.alpha = 1.0f
            (binding as CleanupxActivityRecycledBinding).secondaryButton.alpha = 1.0f
        } else {
            (binding as CleanupxActivityRecycledBinding).primaryButton.isClickable = false
            (binding as CleanupxActivityRecycledBinding).secondaryButton.isClickable = false
            (binding as CleanupxActivityRecycledBinding).primaryButton.alpha = 0.5f
            (binding as CleanupxActivityRecycledBinding).secondaryButton.alpha = 0.5f
        }
    }

    companion object {

        // 重新拆分数据列表，并按当前 Tab 是否有数据刷新按钮状态
        @JvmStatic
        fun refreshItems(activity: RecycledActivity) {
            // With no items, both buttons are disabled and the split lists keep their previous
            // contents.
            if (activity.allItems.isEmpty()) {
                activity.setButtonsEnabled(false)
            } else {
                activity.uncheckItems.clear()
                activity.checkedItems.clear()
                for (item in activity.allItems) {
                    // Matching items go to uncheckItems and the rest go to checkedItems. For
                    // example, three items of which two match give two unchecked items and one
                    // checked item.
                    if (item.displayNameMatches()) {
                        activity.uncheckItems.add(item)
                        continue
                    }
                    activity.checkedItems.add(item)
                }
                // An empty list for the current tab disables the buttons. Every other case enables
                // them, including a tab value that matches neither label.
                if (activity.currentTabs == StringCodec.decode(byteArrayOf(), 82) && activity.uncheckItems.isEmpty()) {
                    activity.setButtonsEnabled(false)
                } else if (activity.currentTabs == o0O0ooO0.oOoOo0oo.oO0O0o00.oo00Oo00(byteArrayOf(), 245) && activity.checkedItems.isEmpty()) {
                    activity.setButtonsEnabled(false)
                } else {
                    activity.setButtonsEnabled(true)
                }
            }
        }

        // 返回当前 Tab 对应的数据列表
        @JvmStatic
        fun getCurrentItems(activity: RecycledActivity): List<RecycledItem> =
            when (activity.currentTabs) {
                // Only this tab value selects uncheckItems, and any other value falls through to
                // checkedItems.
                StringCodec.decode(byteArrayOf(), 47) -> activity.uncheckItems
                else -> activity.checkedItems
            }
    }

}
