/*
 * Supplies the PageFetcher. get() draws a Context and a ChapterStateStore, in that order, and
 * AppModule turns them into a new ChapterPageLoader. The static provideCloudManager takes the same
 * path for callers already holding both values.
 */
package di2;

import android.content.Context;

import app.reader.ChapterStateStore;
import app.reader.PageFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CloudManagerFactory implements Factory<PageFetcher> {

    private final AppModule module;

    private final Provider<Context> contextProvider;

    /**
     * This store goes into the loader. The presenter receives its own ChapterStateStore through
     * ActivityPresenterFactory, so the two match only if the providers return one instance.
     */
    private final Provider<ChapterStateStore> chapterDownloadManagerProvider;

    private CloudManagerFactory(AppModule module, Provider<Context> contextProvider, Provider<ChapterStateStore> chapterDownloadManagerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.chapterDownloadManagerProvider = chapterDownloadManagerProvider;
    }

    public static CloudManagerFactory create(AppModule module, Provider<Context> contextProvider, Provider<ChapterStateStore> chapterDownloadManagerProvider) {
        return new CloudManagerFactory(module, contextProvider, chapterDownloadManagerProvider);
    }

    public static PageFetcher provideCloudManager(AppModule module, Context context, ChapterStateStore downloadManager) {
        // checkNotNullFromProvides throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createCloudManager(context, downloadManager));
    }

    @Override
    public PageFetcher get() {
        // A new loader is built on each call.
        return provideCloudManager(this.module, this.contextProvider.get(), this.chapterDownloadManagerProvider.get());
    }
}
