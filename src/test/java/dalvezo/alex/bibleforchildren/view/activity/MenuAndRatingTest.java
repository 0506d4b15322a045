/*
 * Covers the toolbar menu's links, the rating prompt and what a restricted install does instead of
 * downloads and screenshots. The prompt is raised by calling the presenter's onChapterLoaded
 * directly with a chapter index, and the newest dialog is then taken from ShadowDialog. The
 * dialog's star taps and buttons write rating_status into the ReaderPresenter preferences, which
 * the tests read back. Every helper idles the main looper after acting, so posted UI work has run
 * before anything is asserted.
 */
package dalvezo.alex.bibleforchildren.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.willy.ratingbar.ScaleRatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import app.adapters.FragmentListAdapter;
import app.reader.ChapterState;
import app.util.PermissionUtils;
import dalvezo.alex.bibleforchildren.R;
import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class MenuAndRatingTest {

    @Test
    public void menuOpensAboutWebsiteAndShare() {
        MainActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        Menu menu = ((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu();

        // performIdentifierAction returns true when the item is handled. Each item's started
        // intent is taken in the order the items were triggered.
        assertTrue(menu.performIdentifierAction(R.id.action_about, 0));
        assertEquals(AboutActivity.class.getName(),
                shadow.getNextStartedActivity().getComponent().getClassName());

        assertTrue(menu.performIdentifierAction(R.id.action_website, 0));
        Intent site = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://app-website.example", site.getDataString());

        assertTrue(menu.performIdentifierAction(R.id.action_share, 0));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Read the Bible for children in pictures: "
                        + "https://play.google.com/store/apps/details?id=com.example.app\n\n",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void fiveStarsAreStoredAsRatedAndThePromptStaysAway() {
        MainActivity activity = start();
        // Index 8 is a position that raises the prompt; 16 and 24 do as well in the next test.
        AlertDialog dialog = promptAt(activity, 8);
        touchStar(dialog, 5);
        press(dialog, DialogInterface.BUTTON_POSITIVE);

        assertFalse(dialog.isShowing());
        assertEquals("APP_IS_RATED", ratingStatus(activity));
        // Play review asked for the flow; the store app that serves it is absent here, and the
        // failed request leaves the app running.
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(log -> log.msg.contains("requestInAppReview")));
        // Index 16 prompts when no rating is stored, but here the latest dialog is still the rated
        // one, so no new prompt appeared.
        activity.getPresenter().onChapterLoaded(new Pair<>("Chapter 17", 16));
        ShadowLooper.idleMainLooper();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void laterAndNoCloseUntilTheNextPromptAndTwoStarsAreALowRating() {
        MainActivity activity = start();
        AlertDialog previous = null;
        // Neutral at 8 and negative at 16 each close their dialog without storing a status. Each
        // index brings up a new dialog object.
        for (int chapterIndex : new int[] {8, 16}) {
            AlertDialog dialog = promptAt(activity, chapterIndex);
            assertNotSame(previous, dialog);
            press(dialog, chapterIndex == 8 ? DialogInterface.BUTTON_NEUTRAL : DialogInterface.BUTTON_NEGATIVE);
            assertFalse(dialog.isShowing());
            assertNull(ratingStatus(activity));
            previous = dialog;
        }

        // Two stars followed by the positive button store LOW_RATING, where five stars stored
        // APP_IS_RATED.
        AlertDialog dialog = promptAt(activity, 24);
        touchStar(dialog, 2);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("LOW_RATING", ratingStatus(activity));
    }

    @Test
    public void aRestrictedInstallSendsToTheWebsiteInsteadOfDownloadsAndScreenshots() {
        Context context = RuntimeEnvironment.getApplication();
        Bundle metaData = new Bundle();
        metaData.putBoolean(PermissionUtils.RESTRICTED_KEY, true);
        // The restricted flag goes into the application info's metadata before start, so the
        // activity sees it on its first read.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .applicationInfo.metaData = metaData;
        MainActivity activity = start();

        ViewPager pager = activity.findViewById(R.id.page_container);
        // Switching without smooth scrolling makes page 5 current at once, and idling then creates
        // that page fragment's view.
        pager.setCurrentItem(5, false);
        ShadowLooper.idleMainLooper();
        ((FragmentListAdapter) pager.getAdapter()).getItem(5).requireView()
                .findViewById(R.id.btn_download_page).performClick();
        // The download button opens the website instead, and the downloading manager stays in its
        // Initial state, so no download began.
        assertEquals("https://app-website.example", shadowOf(activity).getNextStartedActivity().getDataString());
        assertEquals(ChapterState.Initial.INSTANCE, activity.getDownloadingManager().observeState().blockingFirst());

        // The restricted mode removes the download action from the toolbar and disables the
        // screenshot item in the bottom bar.
        assertNull(((Toolbar) activity.findViewById(R.id.main_toolbar)).getMenu().findItem(R.id.action_download));
        BottomNavigationView bottom = activity.findViewById(R.id.bottom_nav_view);
        assertFalse(bottom.getMenu().findItem(R.id.menu_screenshot).isEnabled());
        activity.findViewById(R.id.menu_gallery).performClick();
        ShadowLooper.idleMainLooper();
        // The gallery in restricted mode shows a link button.
        assertTrue(activity.findViewById(R.id.link_button).isShown());
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    // What PageFragmentImpl does when the pager lands on the chapter after the given index.
    private static AlertDialog promptAt(MainActivity activity, int chapterIndex) {
        // The pair holds a title and a 0-based index, and the title counts from 1: index 8 gives
        // "Chapter 9".
        activity.getPresenter().onChapterLoaded(new Pair<>("Chapter " + (chapterIndex + 1), chapterIndex));
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails at once if this index does not raise the prompt.
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    // A tap in the middle of the given star.
    private static void touchStar(AlertDialog dialog, int star) {
        ScaleRatingBar bar = dialog.findViewById(R.id.ratingBar);
        // The bar is split into five equal slots, and star - 0.5 slots lands in the middle of the
        // chosen one. On a 250 px bar, star 2 gives x = 50 * 1.5 = 75.
        float x = bar.getWidth() / 5f * (star - 0.5f);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, bar.getHeight() / 2f, 0);
            bar.dispatchTouchEvent(event);
            // The event goes back to MotionEvent's pool once it has been dispatched.
            event.recycle();
        }
        // A delta of 0 demands the exact star count.
        assertEquals(star, bar.getRating(), 0f);
    }

    private static String ratingStatus(Context context) {
        // Null means no rating choice has been stored yet.
        return context.getSharedPreferences("ReaderPresenter", Context.MODE_PRIVATE)
                .getString("rating_status", null);
    }
}
