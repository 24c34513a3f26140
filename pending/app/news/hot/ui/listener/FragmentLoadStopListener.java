/*
 * Reacts to the page's load callback by disabling the stored fragment's config: getConfig is cast
 * to ConfigSource and setEnabled(false) is called each time the callback fires.
 */
package app.news.hot.ui.listener;

/**
 *@Description  热搜页面加载监听
 */
public final class FragmentLoadStopListener implements TelreVex.resources.OO0000O.oo00O00.OooOoO {
    public final SceneViewModel fragment;

    public FragmentLoadStopListener(SceneViewModel fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void oO0O0o00() {
        SceneViewModel fragment = this.fragment;
        SceneViewModel.PreAppInstallFragment fragmentRef = SceneViewModel.fragmentRef;
        ((ConfigSource) fragment.getConfig()).setEnabled(false);
    }
}
