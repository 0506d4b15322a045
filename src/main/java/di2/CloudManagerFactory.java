package di2;

import android.content.Context;

import app.reader.ChapterStateStore;
import app.reader.PageFetcher;

import p2.b_2;
import p2.d_2;
import p2.e_2;

/**
 * Supplies the ChapterPageLoader behind PageFetcher. It is built from a Context and a
 * ChapterStateStore.
 */
public final class CloudManagerFactory implements b_2<PageFetcher> {

    private final AppModule module;

    private final e_2<Context> contextProvider;

    private final e_2<ChapterStateStore> chapterDownloadManagerProvider;

    private CloudManagerFactory(AppModule module, e_2<Context> contextProvider, e_2<ChapterStateStore> chapterDownloadManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.chapterDownloadManagerProvider = chapterDownloadManagerProvider;
    }

    public static CloudManagerFactory create(AppModule module, e_2<Context> contextProvider, e_2<ChapterStateStore> chapterDownloadManagerProvider) {
        return new CloudManagerFactory(module, contextProvider, chapterDownloadManagerProvider);
    }

    public static PageFetcher provideCloudManager(AppModule module, Context context, ChapterStateStore downloadManager) {
        return d_2.d(module.createCloudManager(context, downloadManager));
    }

    @Override
    public PageFetcher a() {
        // Both inputs are fetched anew on each call, context first. A shared store depends on what
        // its provider returns.
        return provideCloudManager(this.module, this.contextProvider.a(), this.chapterDownloadManagerProvider.a());
    }
}
