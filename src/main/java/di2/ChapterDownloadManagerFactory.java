/*
 * Supplies ChapterStateStore through AppProvidersModule.createChapterDownloadManager. That method
 * takes no inputs, so the factory holds only the module.
 */
package di2;

import app.reader.ChapterStateStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChapterDownloadManagerFactory implements Factory<ChapterStateStore> {

    private final AppProvidersModule module;

    private ChapterDownloadManagerFactory(AppProvidersModule module) {
        this.module = module;
    }

    public static ChapterDownloadManagerFactory create(AppProvidersModule module) {
        return new ChapterDownloadManagerFactory(module);
    }

    /**
     * Static form needing just the module. A null result makes checkNotNullFromProvides throw.
     */
    public static ChapterStateStore provideChapterDownloadManager(AppProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(module.createChapterDownloadManager());
    }

    @Override
    public ChapterStateStore get() {
        // Nothing is cached, so each call yields a distinct store.
        return provideChapterDownloadManager(this.module);
    }
}
