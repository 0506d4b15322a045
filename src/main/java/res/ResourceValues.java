/*
 * Re-exports the XML resource ID of the downloading motion scene from the generated R class.
 */
package res;

import dalvezo.alex.bibleforchildren.R;

/** Other resources (compile-time constants): DownloadingView's motion scene. */
public final class ResourceValues {
    public static final int downloadingScene = R.xml.downloading_scene;

    private ResourceValues() {
    }
}
