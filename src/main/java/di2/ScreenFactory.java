package di2;

import display.Screen;
import p2.b_2;
import p2.d_2;

public final class ScreenFactory implements b_2<Screen> {

    private final AppModule module;

    private ScreenFactory(AppModule module) {
        this.module = module;
    }

    public static ScreenFactory create(AppModule module) {
        return new ScreenFactory(module);
    }

    /**
     * Needs no inputs; each call makes a new ScreenImpl through AppModule.
     */
    public static Screen provideScreen(AppModule module) {
        return d_2.d(module.createScreen());
    }

    @Override
    public Screen a() {
        return provideScreen(this.module);
    }
}
