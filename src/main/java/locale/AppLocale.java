/*
 * Declares a locale holder with one setter and one getter.
 */
package locale;

import java.util.Locale;

public interface AppLocale {
    
    void setLocale(Locale locale);

    Locale getLocale();
}
