/*
 * Shows a collapsing app bar above a vertical list of settings-menu entries. onCreate inflates the
 * layout, installs a window-insets listener that pads the app bar and list, registers for app bar
 * offset changes and attaches the list adapter, which calls back into onActionSelected. Offsets
 * become a collapsed fraction that swaps collapsed and expanded header content with alpha fades,
 * and fadeVisible records which side is showing so each swap runs once per crossing. Menu actions
 * open a web page, a store page or an email chooser through startActivitySafely.
 */
package dalvezo.alex.bibleforchildren.view.activity;

import res.IdRes;
import res.LayoutRes;

import app.adapters.SettingsMenuAdapter;

import ui.IntentUtilsKt;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

/*
  The About screen.
 */
public final class AboutActivity extends AppCompatActivity implements AppBarLayout.OnOffsetChangedListener, SettingsMenuAdapter.MenuListener {

    /**
     * True once the collapsed header content has been faded in; it starts false, matching the
     * expanded state.
     */
    private boolean fadeVisible;

    public static final AboutActivity.Companion companion = new AboutActivity.Companion();

    /*
      Creates the view and adds necessary listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_about);
        // applyWindowInsets looks up the app bar and list by id on every dispatch, so this can run
        // before they are set up.
        setupInsetsListener();
        ((AppBarLayout) findViewById(IdRes.appBar)).addOnOffsetChangedListener(this);
        setupRecycler();
    }

    /*
      Sets up the RecyclerView for the settings menu.
     */
    private void setupRecycler(){
        RecyclerView recycler = (RecyclerView) findViewById(IdRes.aboutRecycler);

        recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The adapter gets this activity as its MenuListener, so taps arrive at onActionSelected.
        recycler.setAdapter(new SettingsMenuAdapter(this));
    }

    private void setupInsetsListener() {
        AboutActivity activity = this;
        CoordinatorLayout rootLayout = findViewById(IdRes.coordinator);

        // Runs on every insets dispatch to the root CoordinatorLayout.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (View view, WindowInsetsCompat insets) -> {
            return AboutActivity.applyWindowInsets(activity, view, insets);
        });
    }

    /*
      Handles the menu actions selected in the settings menu.
     */
    @Override
    public void onActionSelected(SettingsMenuAdapter.MenuAction item){
        String fromParts;
        String mailAddress;

        switch(item){
            // VERSION and DONATE break straight out and do nothing here.
            case VERSION:
            case DONATE:
                break;
            case PRIVACY_POLICY:
                fromParts = "https://pages.example/privacy.html";
                Intent privacyIntent = new Intent("android.intent.action.VIEW");
                privacyIntent.setData(Uri.parse(fromParts));
                IntentUtilsKt.startActivitySafely(this, privacyIntent, null);
                break;
            case RATE:
                fromParts = "market://details?id=com.example.app";
                Intent rateIntent = new Intent("android.intent.action.VIEW");
                rateIntent.setData(Uri.parse(fromParts));
                IntentUtilsKt.startActivitySafely(this, rateIntent, null);
                break;
            case FEEDBACK:
                mailAddress = "support@contact.example";
                String[] recipients = new String[] {mailAddress};
                // SENDTO with a mailto URI limits targets to apps handling mailto; the recipient
                // is also passed as the EMAIL extra array.
                Intent emailIntent = new Intent("android.intent.action.SENDTO", Uri.fromParts("mailto", mailAddress, null));
                emailIntent.putExtra("android.intent.extra.SUBJECT", "Feedback");
                emailIntent.putExtra("android.intent.extra.EMAIL", recipients);
                // The chooser asks the user to pick an email app each time.
                Intent chooser = Intent.createChooser(emailIntent, "Send email...");
                IntentUtilsKt.startActivitySafely(this, chooser, null);
                break;
        }

    }

    /*
      Applies the top inset to the app bar and the bottom inset to the list.
     */
    private static final WindowInsetsCompat applyWindowInsets(AboutActivity activity, View view, WindowInsetsCompat windowInsets) {
        Insets systemInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

        AppBarLayout appBar = (AppBarLayout) activity.findViewById(IdRes.appBar);
        // Padding is replaced, not added, so repeated dispatches don't accumulate; only the top
        // value changes.
        if (appBar != null) appBar.setPadding(appBar.getPaddingLeft(), systemInsets.top, appBar.getPaddingRight(), appBar.getPaddingBottom());

        RecyclerView recycler = (RecyclerView) activity.findViewById(IdRes.aboutRecycler);
        if (recycler != null) {
            recycler.setPadding(recycler.getPaddingLeft(), recycler.getPaddingTop(), recycler.getPaddingRight(), systemInsets.bottom);
        }

        // The insets are returned unconsumed, so child views still receive them.
        return windowInsets;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // i is 0 when fully expanded and -totalScrollRange when fully collapsed; with a range of
        // 300, an offset of -150 gives 0.5.
        float percentage = (float) Math.abs(i) / (float) appBarLayout.getTotalScrollRange();
        updateFadeViews(percentage);
    }

    private final void updateFadeViews(float percentage) {
        View viewToFadeIn;
        View viewToFadeOut1;
        View viewToFadeOut2;
        // Collapsed counts from 0.999 upward, so a ratio just under 1 still triggers the swap.
        if (percentage >= 0.999F) {
            if (!fadeVisible) {
                // On collapse, collapsedContent (200 ms) and collapsedDetail (50 ms) fade in and
                // expandedContent (50 ms) fades out; the else branch reverses all three.
                viewToFadeIn = this.findViewById(IdRes.collapsedContent);
                this.fadeView(viewToFadeIn, 200L, View.VISIBLE);
                viewToFadeOut1 = this.findViewById(IdRes.collapsedDetail);
                this.fadeView(viewToFadeOut1, 50L, View.VISIBLE);
                viewToFadeOut2 = this.findViewById(IdRes.expandedContent);
                this.fadeView(viewToFadeOut2, 50L, View.INVISIBLE);
                this.fadeVisible = true;
            }
        } else if (this.fadeVisible) {
            viewToFadeIn = this.findViewById(IdRes.collapsedContent);
            this.fadeView(viewToFadeIn, 200L, View.INVISIBLE);
            viewToFadeOut1 = this.findViewById(IdRes.collapsedDetail);
            this.fadeView(viewToFadeOut1, 50L, View.INVISIBLE);
            viewToFadeOut2 = this.findViewById(IdRes.expandedContent);
            this.fadeView(viewToFadeOut2, 50L, View.VISIBLE);
            this.fadeVisible = false;
        }
    }

    private final void fadeView(View view, long duration, int visibility) {
        Animation animation;
        if (visibility == View.VISIBLE) animation = new AlphaAnimation(0.0F, 1.0F);
        else animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(duration);

        // setFillAfter keeps the final alpha after the animation ends; the view's visibility
        // property is never changed, only how it is drawn.
        animation.setFillAfter(true);
        // A view that isn't found is skipped.
        if (view != null) view.startAnimation(animation);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
