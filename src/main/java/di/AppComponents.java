/*
 * Builds the dependency graph for the app's screens and fills their fields on request. A caller
 * obtains a Builder, must supply an AppContext, and calls build(); the other three modules are
 * created with their default constructors. The component wraps every factory in a DoubleCheck
 * provider once, at construction, so each dependency is created on its first get() and reused for
 * the life of that component. Each inject method then reads the providers it needs and passes the
 * results to static binder setters on the target, so all three activities, for example, share one
 * file utilities instance.
 */
package di;

import activities.GalleryActivityBinder;
import activities.MainActivityBinder;
import activities.ScreenShotActivityBinder;

import app.activity.BaseActivityBinder;

import di2.ActivityPresenterFactory;
import di2.ActivityPresenterViewFactory;
import di2.AppContext;
import di2.AppModule;
import di2.AppProvidersModule;
import di2.BookDaoFactory;
import di2.BookManagerFactory;
import di2.ChapterDaoFactory;
import di2.ChapterDownloadManagerFactory;
import di2.CloudManagerFactory;
import di2.ContextFactory;
import di2.DatabaseFactory;
import di2.DatabaseModule;
import di2.DimensionManagerFactory;
import di2.DimensionPresenterFactory;
import di2.FileUtilsFactory;
import di2.GalleryManagerFactory;
import di2.ImageFilesManagerFactory;
import di2.ImageUtilsFactory;
import di2.NoteDaoFactory;
import di2.ScreenFactory;

import app.reader.ChapterStateStore;

import fragments.ChapterNavFragmentBinder;
import fragments.GalleryFragmentBinder;
import fragments.PageFragmentImplBinder;
import fragments.PresenterFragmentBinder;

import app.dialog.PopupDialogFragment;

import app.repository.BookRepository;
import app.repository.ScreenShotRepository;
import app.repository.ImageUrlProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pages.BasePageFragmentBinder;

import app.presenter.ActivityPresenter;
import app.presenter.DimensionPresenter;

import dalvezo.alex.bibleforchildren.view.activity.GalleryActivity;
import dalvezo.alex.bibleforchildren.view.activity.MainActivity;
import dalvezo.alex.bibleforchildren.view.activity.ScreenShotActivity;
import dalvezo.alex.bibleforchildren.view.fragments.ChapterNavFragment;
import dalvezo.alex.bibleforchildren.view.fragments.GalleryFragment;
import dalvezo.alex.bibleforchildren.view.fragments.PageFragmentImpl;

import ui.ScreenshotSaver;

/**
 * Holds no state of its own; it serves as the entry point through builder() and as the container
 * for the Builder and the implementation class.
 */
public abstract class AppComponents {

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the four modules. Only the AppContext can be set from outside; build() fills the
   * other three fields.
   */
  public static final class Builder {
    private AppContext appModule;

    private DatabaseModule extraModule;

    private AppProvidersModule servicesModule;

    private AppModule helperModule;

    /**
     * Rejects null at once with NullPointerException, so a missing context surfaces at the setter
     * rather than later; a second call replaces the earlier value.
     */
    public Builder setAppModule(AppContext appModule) {
      this.appModule = (AppContext) Preconditions.checkNotNull(appModule);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException if setAppModule was never called, since no default AppContext
      // is ever created.
      Preconditions.checkBuilderRequirement(appModule, AppContext.class);
      // Because of these null checks, a second build() on the same Builder reuses these module
      // objects. The new component still gets its own providers, so cached instances are not
      // shared between the two components.
      if (extraModule == null) {
        this.extraModule = new DatabaseModule();
      }
      if (servicesModule == null) {
        this.servicesModule = new AppProvidersModule();
      }
      if (helperModule == null) {
        this.helperModule = new AppModule();
      }
      return new AppComponentImpl(appModule, extraModule, servicesModule, helperModule);
    }

    private Builder() {
    }
  }

  /**
   * Holds one memoizing provider per dependency. The fields are assigned once in initialize() and
   * only read afterwards, so every inject call on this component sees the same instances.
   */
  private static final class AppComponentImpl implements AppComponent {
    Provider contextProvider;

    Provider fileUtilsProvider;

    Provider imageUtilsProvider;

    Provider databaseProvider;

    Provider chapterDaoProvider;

    Provider dimensionManagerProvider;

    Provider screenProvider;

    Provider bookDaoProvider;

    Provider imageFilesManagerProvider;

    Provider bookManagerProvider;

    Provider noteDaoProvider;

    Provider galleryManagerProvider;

    Provider chapterDownloadManagerProvider;

    Provider cloudManagerProvider;

    Provider activityPresenterProvider;

    Provider dimensionPresenterProvider;

    Provider activityPresenterViewProvider;

    private final AppComponentImpl self = this;

    AppComponentImpl(
        AppContext appModuleParam,
        DatabaseModule extraModuleParam,
        AppProvidersModule servicesModuleParam,
        AppModule helperModuleParam) {
      // Nothing behind the DoubleCheck wrappers is requested here; the wrapped factories first run
      // when an inject method calls get().
      initialize(appModuleParam, extraModuleParam, servicesModuleParam, helperModuleParam);
    }

    private void initialize(
        final AppContext appModuleParam,
        final DatabaseModule extraModuleParam,
        final AppProvidersModule servicesModuleParam,
        final AppModule helperModuleParam) {
      // Order matters here: each factory receives the field's current value, so a provider must be
      // assigned above every line that passes it on. Moving databaseProvider below
      // chapterDaoProvider, for instance, would hand ChapterDaoFactory a null.
      this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));
      this.fileUtilsProvider = DoubleCheck.provider(FileUtilsFactory.create(servicesModuleParam, contextProvider));
      this.imageUtilsProvider = DoubleCheck.provider(
          ImageUtilsFactory.create(servicesModuleParam));
      // The database provider depends on the context and feeds the chapter, book and note DAO
      // providers, so through DoubleCheck those DAOs are given one shared database object within
      // this component.
      this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(extraModuleParam, contextProvider));
      this.chapterDaoProvider = DoubleCheck.provider(ChapterDaoFactory.create(extraModuleParam, databaseProvider));
      this.dimensionManagerProvider = DoubleCheck.provider(DimensionManagerFactory.create(
          helperModuleParam, chapterDaoProvider));
      this.screenProvider = DoubleCheck.provider(ScreenFactory.create(helperModuleParam));
      this.bookDaoProvider = DoubleCheck.provider(BookDaoFactory.create(
          extraModuleParam, databaseProvider));
      this.imageFilesManagerProvider =
          DoubleCheck.provider(
              ImageFilesManagerFactory.create(
                  servicesModuleParam, contextProvider));
      // The book manager combines the context, the book DAO and the image files manager. The same
      // image files manager instance is also handed directly to both page fragment types.
      this.bookManagerProvider =
          DoubleCheck.provider(
              BookManagerFactory.create(
                  servicesModuleParam,
                  contextProvider,
                  bookDaoProvider,
                  imageFilesManagerProvider));
      this.noteDaoProvider = DoubleCheck.provider(NoteDaoFactory.create(extraModuleParam, databaseProvider));
      this.galleryManagerProvider =
          DoubleCheck.provider(
              GalleryManagerFactory.create(
                  helperModuleParam, noteDaoProvider));
      // A single chapter download manager instance is shared by the cloud manager, the activity
      // presenter, MainActivity and ChapterNavFragment, so any state it holds is visible to all of
      // them.
      this.chapterDownloadManagerProvider =
          DoubleCheck.provider(ChapterDownloadManagerFactory.create(servicesModuleParam));
      this.cloudManagerProvider =
          DoubleCheck.provider(
              CloudManagerFactory.create(
                  helperModuleParam, contextProvider, chapterDownloadManagerProvider));
      // The activity presenter takes the module plus nine providers, so most of the singletons
      // above are reachable from it.
      this.activityPresenterProvider =
          DoubleCheck.provider(
              ActivityPresenterFactory.create(
                  helperModuleParam,
                  contextProvider,
                  imageUtilsProvider,
                  fileUtilsProvider,
                  dimensionManagerProvider,
                  screenProvider,
                  bookManagerProvider,
                  galleryManagerProvider,
                  cloudManagerProvider,
                  chapterDownloadManagerProvider));
      this.dimensionPresenterProvider =
          DoubleCheck.provider(
              DimensionPresenterFactory.create(
                  helperModuleParam,
                  dimensionManagerProvider));
      // Wraps the activity presenter provider. ChapterNavFragment takes its presenter from here,
      // while MainActivity, PageFragmentImpl and PopupDialogFragment take
      // activityPresenterProvider's instance directly, so the two paths need not yield the same
      // object.
      this.activityPresenterViewProvider =
          DoubleCheck.provider(
              ActivityPresenterViewFactory.create(
                  helperModuleParam,
                  activityPresenterProvider));
    }

    @Override
    public void injectMainActivity(MainActivity instance) {
      injectMainActivity2(instance);
    }

    @Override
    public void injectPageFragment(PageFragmentImpl instance) {
      injectPageFragment2(instance);
    }

    @Override
    public void injectGalleryActivity(GalleryActivity instance) {
      injectGalleryActivity2(instance);
    }

    @Override
    public void injectTarget(PopupDialogFragment instance) {
      injectTarget2(instance);
    }

    @Override
    public void injectFragment(ChapterNavFragment instance) {
      injectChapterNavFragment(instance);
    }

    @Override
    public void injectScreenShotActivity(ScreenShotActivity instance) {
      injectScreenShotActivity2(instance);
    }

    @Override
    public void injectGalleryFragment(GalleryFragment instance) {
      injectGalleryFragment2(instance);
    }

    private ChapterNavFragment injectChapterNavFragment(ChapterNavFragment instance) {
      // Each get() result is cast to the type the binder expects. A provider wired to the wrong
      // factory fails here with ClassCastException.
      BasePageFragmentBinder.setBookManager(
          instance,
          (BookRepository) bookManagerProvider.get());
      BasePageFragmentBinder.setImageFilesManager(
          instance,
          (ImageUrlProvider) imageFilesManagerProvider.get());
      ChapterNavFragmentBinder.setChapterDownloadManager(
          instance,
          (ChapterStateStore) chapterDownloadManagerProvider.get());
      ChapterNavFragmentBinder.setActivityPresenterView(
          instance,
          (ActivityPresenter) activityPresenterViewProvider.get());
      return instance;
    }

    /**
     * Sets the base-activity field through BaseActivityBinder, then the GalleryActivity field.
     * GalleryFragment receives the same gallery manager instance from this component.
     */
    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      BaseActivityBinder.setFileUtils(
          instance,
          (ScreenshotSaver) fileUtilsProvider.get());
      GalleryActivityBinder.setGalleryManager(
          instance,
          (ScreenShotRepository) galleryManagerProvider.get());
      return instance;
    }

    private GalleryFragment injectGalleryFragment2(GalleryFragment instance) {
      GalleryFragmentBinder.setGalleryManager(
          instance,
          (ScreenShotRepository) galleryManagerProvider.get());
      return instance;
    }

    /**
     * MainActivity receives the presenter itself, not the view-wrapped one, along with the shared
     * file utilities and chapter download manager.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivityBinder.setFileUtils(
          instance,
          (ScreenshotSaver) fileUtilsProvider.get());
      MainActivityBinder.setActivityPresenter(
          instance,
          (ActivityPresenter) activityPresenterProvider.get());
      MainActivityBinder.setChapterDownloadManager(
          instance,
          (ChapterStateStore) chapterDownloadManagerProvider.get());
      return instance;
    }

    /**
     * Repeats the first two steps of injectChapterNavFragment through BasePageFragmentBinder, then
     * differs: the presenter comes from activityPresenterProvider rather than from the view
     * provider.
     */
    private PageFragmentImpl injectPageFragment2(PageFragmentImpl instance) {
      BasePageFragmentBinder.setBookManager(
          instance,
          (BookRepository) bookManagerProvider.get());
      BasePageFragmentBinder.setImageFilesManager(
          instance,
          (ImageUrlProvider) imageFilesManagerProvider.get());
      PageFragmentImplBinder.setActivityPresenter(
          instance,
          (ActivityPresenter) activityPresenterProvider.get());
      return instance;
    }

    /**
     * The dialog gets the same presenter instance as MainActivity and PageFragmentImpl, set
     * through PresenterFragmentBinder.
     */
    private PopupDialogFragment injectTarget2(PopupDialogFragment instance) {
      PresenterFragmentBinder.setActivityPresenter(
          instance,
          (ActivityPresenter) activityPresenterProvider.get());
      return instance;
    }

    private ScreenShotActivity injectScreenShotActivity2(ScreenShotActivity instance) {
      BaseActivityBinder.setFileUtils(
          instance,
          (ScreenshotSaver) fileUtilsProvider.get());
      // The dimension presenter is built from the dimension manager, which is the same instance
      // the activity presenter receives.
      ScreenShotActivityBinder.setDimensionPresenter(
          instance,
          (DimensionPresenter) dimensionPresenterProvider.get());
      return instance;
    }
  }
}
