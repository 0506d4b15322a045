package di2;

import android.content.Context;

import p2.b_2;
import p2.d_2;
import p2.e_2;

import ui.ScreenshotSaver;

/**
 * Supplies a ScreenshotSaver bound to the Context fetched from contextProvider on each a() call.
 */
public final class FileUtilsFactory implements b_2<ScreenshotSaver> {

    private final AppProvidersModule module;

    private final e_2<Context> contextProvider;

    private FileUtilsFactory(AppProvidersModule module, e_2<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static FileUtilsFactory create(AppProvidersModule module, e_2<Context> contextProvider) {
        return new FileUtilsFactory(module, contextProvider);
    }

    public static ScreenshotSaver provideFileUtils(AppProvidersModule module, Context context) {
        return d_2.d(module.createFileUtils(context));
    }

    @Override
    public ScreenshotSaver a() {
        return provideFileUtils(this.module, this.contextProvider.a());
    }
}
