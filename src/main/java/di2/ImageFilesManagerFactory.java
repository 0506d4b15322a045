package di2;

import android.content.Context;

import app.repository.ImageUrlProvider;

import p2.b_2;
import p2.d_2;
import p2.e_2;

/**
 * Supplies the ImageUrlProvider that BookManagerFactory passes into ChapterRepository. Each a()
 * call makes one from a freshly fetched Context.
 */
public final class ImageFilesManagerFactory implements b_2<ImageUrlProvider> {

    private final AppProvidersModule module;

    private final e_2<Context> contextProvider;

    private ImageFilesManagerFactory(AppProvidersModule module, e_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static ImageFilesManagerFactory create(AppProvidersModule module, e_2<Context> contextProvider) {
        return new ImageFilesManagerFactory(module, contextProvider);
    }

    public static ImageUrlProvider provideImageFilesManager(AppProvidersModule module, Context context) {
        return d_2.d(module.createImageFilesManager(context));
    }

    @Override
    public ImageUrlProvider a() {
        return provideImageFilesManager(this.module, this.contextProvider.a());
    }
}
