/*
 * Sets up the process at start: it applies the stored language first, then builds the app-wide
 * component from an AppContext wrapper. The component is kept for getAppComponent, which returns
 * null until onCreate has run.
 */
package dalvezo.alex.bibleforchildren;

import android.app.Application;

import di.AppComponent;
import di.AppComponents;

import di2.AppContext;

import locale.LocaleManager;

public final class MyApplication extends Application {
    private AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        // The stored language is applied before any screen reads its resources.
        LocaleManager.init(this, "en");
        appComponent = AppComponents.builder().setAppModule(new AppContext(this)).build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
