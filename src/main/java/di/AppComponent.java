/*
 * Declares the injection entry points for seven screen classes; each method takes an activity,
 * fragment or dialog that already exists and fills its dependency fields.
 * AppComponents.Builder.build() returns the implementation.
 */
package di;

import app.dialog.PopupDialogFragment;

import dalvezo.alex.bibleforchildren.view.activity.GalleryActivity;
import dalvezo.alex.bibleforchildren.view.activity.MainActivity;
import dalvezo.alex.bibleforchildren.view.activity.ScreenShotActivity;
import dalvezo.alex.bibleforchildren.view.fragments.ChapterNavFragment;
import dalvezo.alex.bibleforchildren.view.fragments.GalleryFragment;
import dalvezo.alex.bibleforchildren.view.fragments.PageFragmentImpl;

public interface AppComponent {

  void injectMainActivity(MainActivity instance);

  void injectPageFragment(PageFragmentImpl instance);

  void injectGalleryActivity(GalleryActivity instance);

  /**
   * Unlike the other entry points, this one covers a dialog fragment, and the implementation gives
   * it only the activity presenter.
   */
  void injectTarget(PopupDialogFragment instance);

  void injectFragment(ChapterNavFragment instance);

  void injectScreenShotActivity(ScreenShotActivity instance);

  void injectGalleryFragment(GalleryFragment instance);
}
