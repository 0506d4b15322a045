/*
 * Base activity that lets subclasses build their content in setupContent before the superclass
 * onCreate runs, then stops the window from fitting system windows so content can draw edge to
 * edge. It holds a screenshot saver, assigned from outside through BaseActivityBinder, and an app
 * component. Both getters throw if read before the value is set. It also offers a helper that
 * colors the status bar for a light or dark theme.
 */
package app.activity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import ui.ScreenshotSaver;

import di.AppComponent;

import res.ColorRes;

public abstract class BaseActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion(null);

    private static final int REQUEST_CODE = 112;

    /**
     * Public so BaseActivityBinder can assign it directly; getFileUtils throws until that has
     * happened.
     */
    public ScreenshotSaver fileUtils;

    protected AppComponent component;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {}
    }

    private void setLightStatusBar() {
        Window window = getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
    }

    public final ScreenshotSaver getFileUtils() {
        ScreenshotSaver screenshotSaver = this.fileUtils;
        if (screenshotSaver != null) {
            return screenshotSaver;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the return after it is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("fileUtils");
        return null;
    }

    protected final AppComponent getComponent() {
        AppComponent component2 = this.component;
        if (component2 != null) {
            return component2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("component");
        return null;
    }

    protected final void setComponent(AppComponent component2) {
        Intrinsics.checkNotNullParameter(component2, "<set-?>");
        this.component = component2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Subclass content setup runs before super.onCreate, so setupContent sees the activity
        // before the superclass has handled the saved state.
        setupContent();
        super.onCreate(savedInstanceState);
        // Passing false lets views draw behind the status and navigation bars.
        setLightStatusBar();
    }

    public abstract void setupContent();

    public final void applyStatusBarTheme(boolean isLightTheme) {
        // For example, isLightTheme true selects ColorRes.statusBarLight and false selects
        // ColorRes.statusBarDark.
        int statusBarColorRes = isLightTheme ? ColorRes.statusBarLight : ColorRes.statusBarDark;
        int sdkVersion = Build.VERSION.SDK_INT;
        // Below API 19 nothing changes, and on API 19–20 only the translucent flag is cleared.
        // From API 21 the window also draws bar backgrounds, which setStatusBarColor needs before
        // it has any effect.
        if (sdkVersion >= 19) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (sdkVersion >= 21) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, statusBarColorRes));
            }
        }
    }

}
