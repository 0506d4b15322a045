/*
 * Re-exports one string resource ID from the generated R class as a static field.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** String resources (compile-time constants). */
public final class ResStrings {
    public static final int placeholderMessage = R.string.placeholder_message;

    private ResStrings() {
    }
}
