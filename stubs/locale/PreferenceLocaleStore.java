package locale;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;


/** Part of the LocaleManager stand-in: the chosen language, kept in shared preferences. */
final class PreferenceLocaleStore implements AppLocale {
    private static final String KEY_LANGUAGE = "language";

    private final SharedPreferences prefs;
    private final Locale defaultLocale;

    PreferenceLocaleStore(Context context, Locale defaultLocale) {
        this.prefs = context.getSharedPreferences("locale", Context.MODE_PRIVATE);
        this.defaultLocale = defaultLocale;
    }

    @Override
    public void setLocale(Locale locale) {
        prefs.edit().putString(KEY_LANGUAGE, locale.getLanguage()).apply();
    }

    @Override
    public Locale getLocale() {
        String language = prefs.getString(KEY_LANGUAGE, null);
        return language == null ? defaultLocale : new Locale(language);
    }
}
