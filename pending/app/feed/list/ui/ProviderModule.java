/*
 * Builds the provider chain for a news feed tab and injects its results into a NewsFeedFragment.
 * The TabInfo title feeds the data source factory, and the EmptyMarker with the presenter defaults
 * feeds the presenter factory. Both of these, together with the TabInfo payload, feed the view
 * model factory. The constructor must finish before injectMembers runs, because injectMembers
 * reads the final view model and presenter providers.
 */
package app.feed.list.ui;

import app.common.viewmodel.CacheViewModel;

public final class ProviderModule extends BaseModel {
    public oOooooO0.oO0O0o00.oO0O0o00<String> stringProvider;
    public oOooooO0.oO0O0o00.oO0O0o00<NewsFeedDataSource> activityProvider;
    public oOooooO0.oO0O0o00.oO0O0o00<EventHandlers.NewsFeedPresenter> dataProvider;
    public oOooooO0.oO0O0o00.oO0O0o00<CacheViewModel.Host> classProvider;
    public oOooooO0.oO0O0o00.oO0O0o00<NewsFeedFragment.ViewModelFactory> contextProvider;
    public ProviderModule(TabInfo objectHolder, EmptyMarker emptyMarker, ProviderModule$Builder appModule) {
        StringProvider titleProvider = new StringProvider(objectHolder);
        stringProvider = titleProvider;
        oOooooO0.oO0O0o00.oO0O0o00 dataSourceFactory = new FragmentDependenciesModule_ProvideNewsFeedDataSourceFactory(titleProvider);
        Object uninitialized = OO0000O.oO0O0o00.oO0O0o00.OooOoO;
        // Wraps the factory in OO0000O.oO0O0o00.oO0O0o00 only when it is not already one, so no
        // provider is wrapped twice; the presenter and view model factories get the same check.
        activityProvider = !(dataSourceFactory instanceof OO0000O.oO0O0o00.oO0O0o00) ? new OO0000O.oO0O0o00.oO0O0o00(dataSourceFactory) : dataSourceFactory;
        oOooooO0.oO0O0o00.oO0O0o00 presenterFactory = new ProviderMethodsModule_ProvideNewsFeedPresenter$app_rnReleaseFactory(emptyMarker, PresenterDefaults.InstanceHolder.INSTANCE);
        if (!(presenterFactory instanceof OO0000O.oO0O0o00.oO0O0o00)) {
            presenterFactory = new OO0000O.oO0O0o00.oO0O0o00(presenterFactory);
        }
        dataProvider = presenterFactory;
        ClassProvider payloadProvider = new ClassProvider(objectHolder);
        classProvider = payloadProvider;
        oOooooO0.oO0O0o00.oO0O0o00 factoryProvider = new ViewModelFactoryProvider(activityProvider, presenterFactory, payloadProvider);
        contextProvider = !(factoryProvider instanceof OO0000O.oO0O0o00.oO0O0o00) ? new OO0000O.oO0O0o00.oO0O0o00(factoryProvider) : factoryProvider;
    }

    @Override
    public void injectMembers(NewsFeedFragment d) {
        d.viewModelFactory = contextProvider.get();
        d.presenter = dataProvider.get();
    }
}
