/*
 * Supplies ViewCapturer instances from AppProvidersModule.createImageUtils. That method needs no
 * inputs, so only the module is stored.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ui.ViewCapturer;

public final class ImageUtilsFactory implements Factory<ViewCapturer> {

    private final AppProvidersModule module;

    private ImageUtilsFactory(AppProvidersModule module) {
        this.module = module;
    }

    public static ImageUtilsFactory create(AppProvidersModule module) {
        return new ImageUtilsFactory(module);
    }

    public static ViewCapturer provideImageUtils(AppProvidersModule module) {
        // A null from the module throws via checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(module.createImageUtils());
    }

    @Override
    public ViewCapturer get() {
        // Each call builds a new capturer.
        return provideImageUtils(this.module);
    }
}
