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

import download.ChapterDownloadManager;

import fragments.ChapterNavFragmentBinder;
import fragments.GalleryFragmentBinder;
import fragments.PageFragmentImplBinder;
import fragments.PresenterFragment;
import fragments.PresenterFragmentBinder;

import manager.BookManager;
import manager.GalleryManager;
import manager.ImageFilesManager;

import p2.a_2;
import p2.d_2;
import p2.e_2;

import pages.BasePageFragmentBinder;

import presenter.ActivityPresenter;
import presenter.ActivityPresenterView;
import presenter.DimensionPresenter;

import dalvezo.alex.bibleforchildren.view.activity.GalleryActivity;
import dalvezo.alex.bibleforchildren.view.activity.MainActivity;
import dalvezo.alex.bibleforchildren.view.activity.ScreenShotActivity;
import dalvezo.alex.bibleforchildren.view.fragments.ChapterNavFragment;
import dalvezo.alex.bibleforchildren.view.fragments.GalleryFragment;
import dalvezo.alex.bibleforchildren.view.fragments.PageFragmentImpl;

import utils.FileUtils;

public abstract class AppComponents {

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private AppContext appModule;

    private DatabaseModule extraModule;

    private AppProvidersModule servicesModule;

    private AppModule helperModule;

    /**
     * Only this module can be supplied. The other three have no setters, so build() always makes
     * fresh ones.
     */
    public Builder setAppModule(AppContext appModule) {
      this.appModule = (AppContext) d_2.b(appModule);
      return this;
    }

    public AppComponent build() {
      // appModule has no default, unlike the three modules below, which are replaced when null.
      d_2.a(appModule, AppContext.class);
      // These null checks always pass, because nothing else in Builder assigns these fields.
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

  private static final class AppComponentImpl implements AppComponent {
    e_2 contextProvider;

    e_2 fileUtilsProvider;

    e_2 imageUtilsProvider;

    e_2 databaseProvider;

    e_2 chapterDaoProvider;

    e_2 dimensionManagerProvider;

    e_2 screenProvider;

    e_2 bookDaoProvider;

    e_2 imageFilesManagerProvider;

    e_2 bookManagerProvider;

    e_2 noteDaoProvider;

    e_2 galleryManagerProvider;

    e_2 chapterDownloadManagerProvider;

    e_2 cloudManagerProvider;

    e_2 activityPresenterProvider;

    e_2 dimensionPresenterProvider;

    e_2 activityPresenterViewProvider;

    private final AppComponentImpl self = this;

    AppComponentImpl(
        AppContext appModuleParam,
        DatabaseModule extraModuleParam,
        AppProvidersModule servicesModuleParam,
        AppModule helperModuleParam) {
      initialize(appModuleParam, extraModuleParam, servicesModuleParam, helperModuleParam);
    }

    private void initialize(
        final AppContext appModuleParam,
        final DatabaseModule extraModuleParam,
        final AppProvidersModule servicesModuleParam,
        final AppModule helperModuleParam) {
      // Providers must be assigned in dependency order. Each factory reads fields assigned above
      // it, so moving a line below one of its users passes null in.
      this.contextProvider = a_2.d(ContextFactory.create(appModuleParam));
      this.fileUtilsProvider = a_2.d(FileUtilsFactory.create(servicesModuleParam, contextProvider));
      this.imageUtilsProvider = a_2.d(
          ImageUtilsFactory.create(servicesModuleParam));
      // Database, chapter, book and note DAOs all share this one databaseProvider.
      this.databaseProvider = a_2.d(DatabaseFactory.create(extraModuleParam, contextProvider));
      this.chapterDaoProvider = a_2.d(ChapterDaoFactory.create(extraModuleParam, databaseProvider));
      this.dimensionManagerProvider = a_2.d(DimensionManagerFactory.create(
          helperModuleParam, chapterDaoProvider));
      this.screenProvider = a_2.d(ScreenFactory.create(helperModuleParam));
      this.bookDaoProvider = a_2.d(BookDaoFactory.create(
          extraModuleParam, databaseProvider));
      this.imageFilesManagerProvider =
          a_2.d(
              ImageFilesManagerFactory.create(
                  servicesModuleParam, contextProvider));
      this.bookManagerProvider =
          a_2.d(
              BookManagerFactory.create(
                  servicesModuleParam,
                  contextProvider,
                  bookDaoProvider,
                  imageFilesManagerProvider));
      this.noteDaoProvider = a_2.d(NoteDaoFactory.create(extraModuleParam, databaseProvider));
      this.galleryManagerProvider =
          a_2.d(
              GalleryManagerFactory.create(
                  helperModuleParam, noteDaoProvider));
      // Must stay above cloudManagerProvider and activityPresenterProvider, which both take it.
      this.chapterDownloadManagerProvider =
          a_2.d(ChapterDownloadManagerFactory.create(servicesModuleParam));
      this.cloudManagerProvider =
          a_2.d(
              CloudManagerFactory.create(
                  helperModuleParam, contextProvider, chapterDownloadManagerProvider));
      // Takes nine providers and must follow all of them. activityPresenterViewProvider in turn
      // must come after this.
      this.activityPresenterProvider =
          a_2.d(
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
          a_2.d(
              DimensionPresenterFactory.create(
                  helperModuleParam,
                  dimensionManagerProvider));
      this.activityPresenterViewProvider =
          a_2.d(
              ActivityPresenterViewFactory.create(
                  helperModuleParam,
                  activityPresenterProvider));
    }

    /**
     * The public inject methods only delegate. The private versions return the instance, but
     * callers here ignore it.
     */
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
    public void injectTarget(PresenterFragment instance) {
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

    /**
     * ChapterNavFragment gets the same book and image manager setters as PageFragmentImpl, plus
     * its own two.
     */
    private ChapterNavFragment injectChapterNavFragment(ChapterNavFragment instance) {
      // Each a() result is cast to the type the binder expects. A provider wired to the wrong
      // factory fails here with ClassCastException.
      BasePageFragmentBinder.setBookManager(
          instance,
          (BookManager) bookManagerProvider.a());
      BasePageFragmentBinder.setImageFilesManager(
          instance,
          (ImageFilesManager) imageFilesManagerProvider.a());
      ChapterNavFragmentBinder.setChapterDownloadManager(
          instance,
          (ChapterDownloadManager) chapterDownloadManagerProvider.a());
      ChapterNavFragmentBinder.setActivityPresenterView(
          instance,
          (ActivityPresenterView) activityPresenterViewProvider.a());
      return instance;
    }

    /**
     * GalleryActivity, MainActivity and ScreenShotActivity all receive FileUtils through
     * BaseActivityBinder.
     */
    private GalleryActivity injectGalleryActivity2(GalleryActivity instance) {
      BaseActivityBinder.setFileUtils(
          instance,
          (FileUtils) fileUtilsProvider.a());
      GalleryActivityBinder.setGalleryManager(
          instance,
          (GalleryManager) galleryManagerProvider.a());
      return instance;
    }

    private GalleryFragment injectGalleryFragment2(GalleryFragment instance) {
      GalleryFragmentBinder.setGalleryManager(
          instance,
          (GalleryManager) galleryManagerProvider.a());
      return instance;
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      BaseActivityBinder.setFileUtils(
          instance,
          (FileUtils) fileUtilsProvider.a());
      MainActivityBinder.setActivityPresenter(
          instance,
          (ActivityPresenter) activityPresenterProvider.a());
      MainActivityBinder.setChapterDownloadManager(
          instance,
          (ChapterDownloadManager) chapterDownloadManagerProvider.a());
      return instance;
    }

    private PageFragmentImpl injectPageFragment2(PageFragmentImpl instance) {
      BasePageFragmentBinder.setBookManager(
          instance,
          (BookManager) bookManagerProvider.a());
      BasePageFragmentBinder.setImageFilesManager(
          instance,
          (ImageFilesManager) imageFilesManagerProvider.a());
      PageFragmentImplBinder.setActivityPresenter(
          instance,
          (ActivityPresenter) activityPresenterProvider.a());
      return instance;
    }

    private PresenterFragment injectTarget2(PresenterFragment instance) {
      PresenterFragmentBinder.setActivityPresenter(
          instance,
          (ActivityPresenter) activityPresenterProvider.a());
      return instance;
    }

    private ScreenShotActivity injectScreenShotActivity2(ScreenShotActivity instance) {
      BaseActivityBinder.setFileUtils(
          instance,
          (FileUtils) fileUtilsProvider.a());
      ScreenShotActivityBinder.setDimensionPresenter(
          instance,
          (DimensionPresenter) dimensionPresenterProvider.a());
      return instance;
    }
  }
}
