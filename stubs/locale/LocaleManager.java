package locale;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;


/**
 * Stand-in for the app-language library the app was built with, which no registry here serves. It
 * keeps the chosen language in an AppLocale store, so the choice survives a restart, and applies it
 * to the resources' configuration.
 */
public final class LocaleManager {
    private static LocaleManager instance;

    private final AppLocale store;

    private LocaleManager(AppLocale store) {
        this.store = store;
    }

    /** Called once by the application: applies the stored language and follows config changes. */
    public static LocaleManager init(Application application, String defaultLanguage) {
        instance = new LocaleManager(new PreferenceLocaleStore(application, new Locale(defaultLanguage)));
        instance.applyStoredLocale(application);
        application.registerComponentCallbacks(new LocaleCallbacks(application, instance));
        return instance;
    }

    public static LocaleManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("LocaleManager.init has not been called");
        }
        return instance;
    }

    public void setLocale(Context context, String language) {
        store.setLocale(new Locale(language));
        applyStoredLocale(context);
    }

    public String getLanguage() {
        return store.getLocale().getLanguage();
    }

    /** Puts the stored language into the configuration of the context and of its application. */
    public void applyStoredLocale(Context context) {
        Locale locale = store.getLocale();
        Locale.setDefault(locale);
        update(context.getResources(), locale);
        update(context.getApplicationContext().getResources(), locale);
    }

    private static void update(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
