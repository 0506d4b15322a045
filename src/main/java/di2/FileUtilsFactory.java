/*
 * Feeds a Context to AppProvidersModule.createFileUtils, producing the ScreenshotSaver type that
 * ActivityPresenterFactory takes as a dependency.
 */
package di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import ui.ScreenshotSaver;

/**
 * Supplies a ScreenshotSaver bound to the Context fetched from contextProvider on each get() call.
 */
public final class FileUtilsFactory implements Factory<ScreenshotSaver> {

    private final AppProvidersModule module;

    private final Provider<Context> contextProvider;

    private FileUtilsFactory(AppProvidersModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FileUtilsFactory create(AppProvidersModule module, Provider<Context> contextProvider) {
        return new FileUtilsFactory(module, contextProvider);
    }

    /**
     * Static path for callers that already have a Context. A null from the module throws through
     * checkNotNullFromProvides.
     */
    public static ScreenshotSaver provideFileUtils(AppProvidersModule module, Context context) {
        return Preconditions.checkNotNullFromProvides(module.createFileUtils(context));
    }

    @Override
    public ScreenshotSaver get() {
        // Each call builds a new saver over whatever Context the provider returns at that moment.
        return provideFileUtils(this.module, this.contextProvider.get());
    }
}
