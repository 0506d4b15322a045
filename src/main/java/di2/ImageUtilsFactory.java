package di2;

import p2.b_2;
import p2.d_2;

import ui.ViewCapturer;

public final class ImageUtilsFactory implements b_2<ViewCapturer> {

    private final AppProvidersModule module;

    private ImageUtilsFactory(AppProvidersModule module) {
        this.module = module;
    }

    public static ImageUtilsFactory create(AppProvidersModule module) {
        return new ImageUtilsFactory(module);
    }

    /**
     * Needs no Context; the module builds a new ViewCapturer on every call.
     */
    public static ViewCapturer provideImageUtils(AppProvidersModule module) {
        return d_2.d(module.createImageUtils());
    }

    @Override
    public ViewCapturer a() {
        return provideImageUtils(this.module);
    }
}
