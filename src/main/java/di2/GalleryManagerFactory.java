/*
 * Feeds a NoteDao to AppModule.createGalleryManager, producing the ScreenShotRepository type that
 * ActivityPresenterFactory consumes.
 */
package di2;

import app.data.NoteDao;
import app.repository.ScreenShotRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ScreenShotRepositoryImpl over a NoteDao. The DAO is read from noteDaoProvider each time
 * get() runs.
 */
public final class GalleryManagerFactory implements Factory<ScreenShotRepository> {

    private final AppModule module;

    private final Provider<NoteDao> noteDaoProvider;

    private GalleryManagerFactory(AppModule module, Provider<NoteDao> noteDaoProvider) {
        this.module = module;
        this.noteDaoProvider = noteDaoProvider;
    }

    public static GalleryManagerFactory create(AppModule module, Provider<NoteDao> noteDaoProvider) {
        return new GalleryManagerFactory(module, noteDaoProvider);
    }

    /**
     * Static form for callers already holding the DAO. A null module result makes
     * checkNotNullFromProvides throw.
     */
    public static ScreenShotRepository provideGalleryManager(AppModule module, NoteDao noteDao) {
        return Preconditions.checkNotNullFromProvides(module.createGalleryManager(noteDao));
    }

    @Override
    public ScreenShotRepository get() {
        // Nothing is cached, so each call wraps the DAO in a new repository.
        return provideGalleryManager(this.module, this.noteDaoProvider.get());
    }
}
