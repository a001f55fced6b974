/*
 * Application class that starts Crashlytics and then builds the Dagger AppComponent. It exposes
 * the component through a static getter so MainPresenter can be injected.
 */
package ru.telmero.canlist.app;

import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

public class App extends MultiDexApplication {

    private static AppComponent component;

    /**
     * Returns null until onCreate has run.
     */
    public static AppComponent getComponent() {
        return component;
    }

    /**
     * A subclass can override this to supply another component.
     */
    protected AppComponent createComponent() {
        return DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        Fabric.with(this, new Crashlytics());

        component = createComponent();
    }

}
