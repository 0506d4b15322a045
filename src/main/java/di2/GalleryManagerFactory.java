package di2;

import app.data.NoteDao;
import app.repository.ScreenShotRepository;

import p2.b_2;
import p2.d_2;
import p2.e_2;

/**
 * Supplies ScreenShotRepositoryImpl over a NoteDao. The DAO is read from noteDaoProvider each time
 * a() runs.
 */
public final class GalleryManagerFactory implements b_2<ScreenShotRepository> {

    private final AppModule module;

    private final e_2<NoteDao> noteDaoProvider;

    private GalleryManagerFactory(AppModule module, e_2<NoteDao> noteDaoProvider) {
        this.module = module;
        this.noteDaoProvider = noteDaoProvider;
    }

    public static GalleryManagerFactory create(AppModule module, e_2<NoteDao> noteDaoProvider) {
        return new GalleryManagerFactory(module, noteDaoProvider);
    }

    public static ScreenShotRepository provideGalleryManager(AppModule module, NoteDao noteDao) {
        return d_2.d(module.createGalleryManager(noteDao));
    }

    @Override
    public ScreenShotRepository a() {
        return provideGalleryManager(this.module, this.noteDaoProvider.a());
    }
}
