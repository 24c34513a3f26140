/*
 * Hosts an app manager screen with a search field, a two-tab header bound to a pager of two
 * fragments, and sort popups opened from the tabs. onCreate binds the views, gets the
 * SettingsState view model, registers its observers, then builds the tabs and the pager. The tab
 * views it caches there are needed by showPopupWindow, so that method only works after onCreate
 * has run. Sort choices live in the view model's selectionState, which preselects popup radio
 * buttons and feeds two observers. A touch outside the focused search field hides the soft
 * keyboard, and each resume logs whether an app op is granted.
 */
package app.manager

import android.app.AppOpsManager
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout

import base.ui.host.AnimationHost
import support.lifecycle.ViewModelFactory
import TelreVex.strings.StringDecoder
import app.text.cipher.Base64Decoder
import app.core.feature.cleanup.R
import app.cleanup.appmanager.TabPagerAdapter
import app.manager.installtime.AppListFragment
import app.manager.installtime.AppSizeFragment
import app.manager.installtime.CloseOnClickListener
import app.manager.installtime.ClearSearchClickListener
import app.manager.installtime.PopupDismissListener
import app.manager.installtime.FocusAnimationListener
import app.manager.installtime.SelectionObserver
import app.manager.installtime.RadioSelectionListener
import app.manager.installtime.TabSelectionListener
import app.manager.installtime.TextVisibilityObserver
import app.manager.installtime.TabSwitchClickListener
import app.manager.installtime.UsageMapObserver
import app.device.info.LogHelper
import app.settings.store.SettingsState

/**
 * The ARouter Route annotation registers this class under the given path for path-based
 * navigation.
 */
@Route(path = "/cl/fragment/app_manager")
class AppManagerActivity : AnimationHost() {

    lateinit var searchEdit: EditText
    lateinit var searchCloseButton: ImageView
    lateinit var searchButton: ImageView
    lateinit var middleTextLayout: LinearLayout
    private lateinit var toolbar: Toolbar
    /**
     * Holds the most recent popup from showPopupWindow; a new call replaces the reference without
     * dismissing an earlier popup.
     */
    var popupWindow: PopupWindow? = null
    private var tabLayout: TabLayout? = null
    var viewPager: ViewPager? = null
    private lateinit var titleLayout: LinearLayout
    private lateinit var fragments: ArrayList<Fragment>
    lateinit var pagerAdapter: TabPagerAdapter

    lateinit var viewModel: SettingsState
    lateinit var uninstallSizeText: TextView
    private lateinit var uninstallButton: LinearLayout

    /**
     * Cached in onCreate: firstTab and appSizeAnchorTab both point to tab 0, and
     * installTimeAnchorTab points to tab 1; showPopupWindow sizes and anchors its popup against
     * them.
     */
    private lateinit var firstTab: TabLayout.TabView
    private lateinit var appSizeAnchorTab: TabLayout.TabView
    private lateinit var installTimeAnchorTab: TabLayout.TabView

    companion object {
        /**
         * Used as the tab name removed from each name list, the pager's first page and the tab
         * read into firstTab.
         */
        const val defaultIndex = 0
    }

    /**
     * Only ACTION_DOWN is checked, so a drag or a release never hides the keyboard; the event
     * always reaches super, so normal touch delivery goes on either way.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_DOWN) {
            val focusView = currentFocus
            if (isShouldHideInput(focusView, event)) {
                hideKeyboard(focusView?.windowToken)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * True only when the focused view is an EditText and the touch falls outside its window
     * bounds. Example: a field at (100, 200), 300 wide and 50 high, covers x 100–400 and y
     * 200–250; a touch at (150, 220) returns false and keeps the keyboard, while (150, 300)
     * returns true. The comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    private fun isShouldHideInput(v: View?, event: MotionEvent?): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val t = l[1]
            val b = t + v.height
            val l1 = l[0]
            val r = l1 + v.width
            return !(event!!.x > l1 && event.x < r && event.y > t && event.y < b)
        }
        return false
    }

    /**
     * A null token does nothing. The service named by the decoded string is cast to
     * InputMethodManager, and a null service throws NullPointerException; HIDE_NOT_ALWAYS leaves a
     * keyboard that was opened with SHOW_FORCED on screen.
     */
    fun hideKeyboard(token: IBinder?) {
        token?.apply {
            val imm = (getSystemService(StringDecoder.decode(byteArrayOf(),30))
                ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),145))) as InputMethodManager
            imm.hideSoftInputFromWindow(this, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cleanup_fragment_app_manager_main)
        // The window gets a transparent status bar and fixed system UI visibility flags; the
        // display cutout mode attribute exists only from API 28, hence the version check.
        window.apply {
            statusBarColor = Color.TRANSPARENT
            decorView
                .systemUiVisibility = 1280
            if (Build.VERSION.SDK_INT >= 28) {
                attributes = attributes.apply { layoutInDisplayCutoutMode = 1 }
            }
        }
        // Every view must be bound here before the listener, observer and tab code below reads it,
        // since a lateinit field read early throws UninitializedPropertyAccessException.
        titleLayout = findViewById(R.id.title_layout)
        toolbar = findViewById(R.id.header_toolbar)
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabs)
        searchEdit = findViewById(R.id.search)
        searchButton = findViewById(R.id.search_button)
        searchCloseButton = findViewById(R.id.search_close_button)
        middleTextLayout = findViewById(R.id.middle_text)
        uninstallButton = findViewById(R.id.unInstall_btn)
        uninstallSizeText = findViewById(R.id.unInstall_btn_size)
        uninstallButton = findViewById(R.id.unInstall_btn)

        // The view model must exist before the observers are registered and before showPopupWindow
        // reads selectionState.
        viewModel = ViewModelFactory(this).get(SettingsState::class.java)

        // Initialize ViewModel and observers
        viewModel.query.observe(this, TextVisibilityObserver<String>(this))
        // Both observers receive every selectionState change and are tied to this activity's
        // lifecycle.
        viewModel.selectionState.observe(this, UsageMapObserver)
        viewModel.selectionState.observe(this, SelectionObserver)

        titleLayout.setBackgroundResource(android.R.color.transparent)
        toolbar.navigationIcon = resources.getDrawable(R.drawable.app_manager_back, null)
        toolbar.setNavigationOnClickListener(CloseOnClickListener(this))
        toolbar.setTitleTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(),41)))
        toolbar.title = StringDecoder.decode(byteArrayOf(),151)

        searchEdit.onFocusChangeListener = FocusAnimationListener(this)

        searchCloseButton.setOnClickListener(ClearSearchClickListener(this))
        searchEdit.addTextChangedListener(SearchTextWatcher(this))
        uninstallButton.setOnClickListener(TabSwitchClickListener(this))

        // Initialize tab names and items
        val tabNames = ArrayList<String>().apply {
            add(Base64Decoder.decodeWithKey(byteArrayOf(),143))
            add(Base64Decoder.decodeWithKey(byteArrayOf(),88))
            add(Base64Decoder.decodeWithKey(byteArrayOf(),140))
        }
        // Removing index 0 of the three names leaves two, so exactly two tabs are added, matching
        // the two pager fragments.
        tabNames.removeAt(defaultIndex)
        for (i in tabNames.indices) {
            tabLayout?.addTab(tabLayout!!.newTab().setText(tabNames[i]))
        }

        // getTabAt(i) finds a tab here only because the loop above has already added it.
        for (i in tabNames.indices) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
            val mTextView: TextView = view.findViewById(R.id.tv)
            val mImageView: ImageView = view.findViewById(R.id.popup_item_checkbox)
            mTextView.text = tabNames[i]
            mImageView.background = resources.getDrawable(R.drawable.app_manager_pop_up)
            tabLayout?.getTabAt(i)?.setCustomView(view)
        }

        // With fewer than two tabs getTabAt returns null and the !! throws NullPointerException.
        firstTab = tabLayout?.getTabAt(defaultIndex)
            ?.view!!
        appSizeAnchorTab = tabLayout?.getTabAt(0)?.view!!
        installTimeAnchorTab = tabLayout?.getTabAt(1)?.view!!

        // Initialize fragments and view pager
        fragments = ArrayList<Fragment>().apply {
            // The list order fixes the mapping: page 0 is AppSizeFragment under tab 0, and page 1
            // is AppListFragment under tab 1.
            add(AppSizeFragment())
            add(AppListFragment())
        }
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments)
        viewPager?.adapter = pagerAdapter
        viewPager?.currentItem = defaultIndex
        // A limit of 3 is more than the two pages, so both fragments stay created while the user
        // swipes.
        viewPager?.offscreenPageLimit = 3
        // Pager swipes move the selected tab through this listener, while tab selections are
        // passed to TabSelectionListener.
        viewPager?.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tabLayout))
        tabLayout?.addOnTabSelectedListener(TabSelectionListener(this))
    }

    /**
     * checkOpNoThrow returns a mode for this app's uid and package instead of throwing. The result
     * is only logged as the prefix plus true or false.
     */
    override fun onResume() {
        super.onResume()
        val tag = StringDecoder.decode(byteArrayOf(),157)
        val prefix = Base64Decoder.decodeWithKey(byteArrayOf(),56)
        val appOpsService = getSystemService(Base64Decoder.decodeWithKey(byteArrayOf(),156))
            ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(),134))
        val mode = (appOpsService as AppOpsManager).checkOpNoThrow(
            StringDecoder.decode(byteArrayOf(),191),
            android.os.Process.myUid(),
            packageName
        )
        // MODE_DEFAULT falls back to the calling permission check
        val granted = if (mode == AppOpsManager.MODE_DEFAULT) {
            checkCallingOrSelfPermission(StringDecoder.decode(
                byteArrayOf(),
                113
            )
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            // Any other mode, such as MODE_IGNORED or MODE_ERRORED, counts as not granted.
            mode == AppOpsManager.MODE_ALLOWED
        }
        LogHelper.logInfo(tag, prefix + granted)
    }


    /**
     * Builds a fresh custom view for tab i showing drawableInt. After removing index 0 the list
     * holds two names, so i must be 0 or 1, or an IndexOutOfBoundsException is thrown. The label
     * comes from this method's own decoded list, not from the names set in onCreate.
     */
    fun setTabItemView(drawableInt: Int, i: Int) {
        val mTabNames = ArrayList<String>().apply {
            add(StringDecoder.decode(byteArrayOf(),224))
            add(StringDecoder.decode(byteArrayOf(),113))
            add(StringDecoder.decode(byteArrayOf(),87))
        }
        mTabNames.removeAt(defaultIndex)
        val view = LayoutInflater.from(this).inflate(R.layout.cleanup_app_manager_tab_item, null)
        val mTextView: TextView = view.findViewById(R.id.tv)
        val mImageView: ImageView = view.findViewById(R.id.popup_item_checkbox)
        mImageView.background = resources.getDrawable(drawableInt)
        mTextView.text = mTabNames[i]
        // The old custom view is cleared before the new one is set; if tab i does not exist both
        // calls do nothing.
        tabLayout?.getTabAt(i)?.apply {
            setCustomView(null)
        }
        tabLayout?.getTabAt(i)?.apply {
            setCustomView(view)
        }


    }

    /**
     * The layout is chosen by matching tagTabId against decoded keys, with the install time layout
     * as the fallback. Radio changes and dismissal go to listeners that receive the same tagTabId.
     */
    fun showPopupWindow(tagTabId: String) {
        val popupInflate = LayoutInflater.from(this)
        val sortRadioView: View = when (tagTabId) {
            StringDecoder.decode(byteArrayOf(),16) -> popupInflate.inflate(R.layout.cleanup_app_manager_popup_window_use_frequency, null)
            Base64Decoder.decodeWithKey(byteArrayOf(),197) -> popupInflate.inflate(R.layout.cleanup_app_manager_popup_window_app_size, null)
            else -> popupInflate.inflate(R.layout.cleanup_app_manager_popup_window_install_time, null)
        }
        val radioDescending = sortRadioView.findViewById<View>(R.id.btnOne) as RadioButton
        val radioAscending = sortRadioView.findViewById<View>(R.id.btnTwo) as RadioButton
        // Each layout's two buttons map to two selectionState entries: 1 and 2 in the first
        // branch, 3 and 4 in the second, and 5 and 6 otherwise. A null value or an entry that is
        // not true leaves its button unchecked.
        when (tagTabId) {
            StringDecoder.decode(byteArrayOf(),43) -> {
                if (viewModel.selectionState.value?.get(1) == true) radioDescending.isChecked = true
                if (viewModel.selectionState.value?.get(2) == true) radioAscending.isChecked = true
            }

            Base64Decoder.decodeWithKey(byteArrayOf(),232) -> {
                if (viewModel.selectionState.value?.get(3) == true) radioDescending.isChecked = true
                if (viewModel.selectionState.value?.get(4) == true) radioAscending.isChecked = true
            }

            else -> {
                if (viewModel.selectionState.value?.get(5) == true) radioDescending.isChecked = true
                if (viewModel.selectionState.value?.get(6) == true) radioAscending.isChecked = true
            }
        }

        val sortHeaderAdapter = sortRadioView.findViewById<View>(R.id.popupList) as RadioGroup
        // The width is tab 0's width plus 100 pixels, so a 360 px tab gives a 460 px popup. The
        // height is fixed at 200 px.
        val popupWidth: Int = firstTab.width + 100
        val popupHeight = 200
        popupWindow = PopupWindow(sortRadioView, popupWidth, popupHeight)
        // With a background set and isOutsideTouchable true, a touch outside the popup dismisses
        // it, which fires the dismiss listener attached below.
        popupWindow?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_pop_window))
        popupWindow?.isOutsideTouchable = true

        // If tagTabId matches none of the three keys, the popup is created but never shown, though
        // both listeners are still attached.
        when (tagTabId) {
            Base64Decoder.decodeWithKey(byteArrayOf(),124) -> {
                popupWindow!!.showAsDropDown(firstTab, 0, 0)
            }

            StringDecoder.decode(byteArrayOf(),121) -> {
                popupWindow!!.showAsDropDown(installTimeAnchorTab, 0, 0)
            }

            Base64Decoder.decodeWithKey(byteArrayOf(),120) -> {
                popupWindow?.showAsDropDown(appSizeAnchorTab, 0, 0)
            }
        }
        sortHeaderAdapter.setOnCheckedChangeListener(RadioSelectionListener(this, tagTabId))
        popupWindow?.setOnDismissListener(PopupDismissListener(this, tagTabId))
    }

}
