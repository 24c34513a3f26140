package app.tabs.pager;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.core.Observable;

/**
 * One feature of the main screen's tabs as the pager's tabs take it: its type, name, icon, its page (a fragment,
 * or a holder that gives it later), whether it is available and selected at the start.
 */
public abstract class FeatureTab {
    public abstract int getType();

    public abstract String getTabName();

    public abstract int getIconRes();

    public abstract void onTabClick();

    public boolean isEnabled() {
        return true;
    }

    public boolean isAvailable() {
        return true;
    }

    public abstract Fragment getFragment();

    public abstract Observable<Fragment> getFragmentHolder();

    public boolean isSelectedByDefault() {
        return false;
    }
}
