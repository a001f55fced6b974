/*
 * Implements AppComponent by building a ServerAPI provider from NetworkModule and passing its
 * value to MainPresenter on each inject call. The builder creates a NetworkModule, and the
 * constructor then builds the provider once. Every inject call reads from that provider.
 * DoubleCheck wraps the provider, so the factory runs at most once and every injected presenter
 * shares the same ServerAPI instance.
 */
package ru.telmero.canlist.app;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telmero.canlist.activities.MainPresenter;
import ru.telmero.canlist.activities.MainPresenter_MembersInjector;
import ru.telmero.canlist.network.NetworkModule;
import ru.telmero.canlist.network.NetworkModule_ProvideServerApiFactory;
import ru.telmero.canlist.network.ServerAPI;

public final class DaggerAppComponent implements AppComponent {
    private Provider<ServerAPI> serverApi;

    private DaggerAppComponent(NetworkModule networkModuleParam) {

        initialize(networkModuleParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam) {

        // DoubleCheck memoizes the factory result, which makes ServerAPI a single instance per
        // component.
        this.serverApi =
                DoubleCheck.provider(NetworkModule_ProvideServerApiFactory.create(networkModuleParam));
    }

    private MainPresenter injectMainPresenter(MainPresenter instance) {
        MainPresenter_MembersInjector.injectServerAPI(instance, serverApi.get());
        return instance;
    }

    @Override
    public void inject(MainPresenter mainPresenter) {
        injectMainPresenter(mainPresenter);
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private Builder() {}

        /**
         * The AppModule is only checked for null and then dropped, so it contributes no bindings.
         */
        @Deprecated
        public Builder setAppModule(AppModule appModule) {
            Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponent build() {
            // Builder has no setter for networkModule, so this branch always creates a new
            // NetworkModule.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            return new DaggerAppComponent(networkModule);
        }
    }
}
