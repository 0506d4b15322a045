package di2;

import app.reader.ChapterStateStore;

import p2.b_2;
import p2.d_2;

public final class ChapterDownloadManagerFactory implements b_2<ChapterStateStore> {

    private final AppProvidersModule module;

    private ChapterDownloadManagerFactory(AppProvidersModule module) {
        this.module = module;
    }

    public static ChapterDownloadManagerFactory create(AppProvidersModule module) {
        return new ChapterDownloadManagerFactory(module);
    }

    /**
     * No inputs. Each call asks the module, which creates a new ChapterStateStore.
     */
    public static ChapterStateStore provideChapterDownloadManager(AppProvidersModule module) {
        return d_2.d(module.createChapterDownloadManager());
    }

    @Override
    public ChapterStateStore a() {
        return provideChapterDownloadManager(this.module);
    }
}
