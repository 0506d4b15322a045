/*
 * Turns a Context into an ImageUrlProvider through AppProvidersModule.createImageFilesManager.
 * Both the factory and the static form check the result for null.
 */
package di2;

import android.content.Context;

import app.repository.ImageUrlProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ImageUrlProvider that BookManagerFactory passes into ChapterRepository. Each get()
 * call makes one from a freshly fetched Context.
 */
public final class ImageFilesManagerFactory implements Factory<ImageUrlProvider> {

    private final AppProvidersModule module;

    private final Provider<Context> contextProvider;

    private ImageFilesManagerFactory(AppProvidersModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ImageFilesManagerFactory create(AppProvidersModule module, Provider<Context> contextProvider) {
        return new ImageFilesManagerFactory(module, contextProvider);
    }

    /**
     * Static form for callers with a Context in hand. checkNotNullFromProvides throws if the
     * module returns null.
     */
    public static ImageUrlProvider provideImageFilesManager(AppProvidersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createImageFilesManager(context));
    }

    @Override
    public ImageUrlProvider get() {
        // A new provider is built each time. BookManagerFactory therefore gets a separate one per
        // repository unless a caching wrapper sits in between.
        return provideImageFilesManager(this.module, this.contextProvider.get());
    }
}
