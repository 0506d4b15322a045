/*
 * Exposes string resource ids from the generated R class under shorter names. Most are renamed to
 * camelCase, while the last two keep their resource names' snake_case.
 */
package app.res;

import dalvezo.alex.bibleforchildren.R;

/** String resources (compile-time constants). */
public final class ResStrings {
    public static final int appName = R.string.app_name;
    public static final int headerSubtitle = R.string.header_subtitle;
    public static final int progressMessage = R.string.progress_message;
    /**
     * The rating dialog's title and its three answer texts sit together here.
     */
    public static final int rateTitle = R.string.rate_title;
    public static final int rateYes = R.string.rate_yes;
    public static final int rateNo = R.string.rate_no;
    public static final int rateLater = R.string.rate_later;
    public static final int shareMessage = R.string.share_message;
    public static final int fileProviderAuthority = R.string.file_provider_authority;
    public static final int feedback = R.string.feedback;
    public static final int rate_app = R.string.rate_app;
    public static final int privacy_policy = R.string.privacy_policy;

    private ResStrings() {
    }
}
