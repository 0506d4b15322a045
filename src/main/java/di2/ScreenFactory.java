/*
 * Supplies the Screen state object through AppModule.createScreen, which takes no arguments and
 * returns a new ScreenImpl per call.
 */
package di2;

import app.state.Screen;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScreenFactory implements Factory<Screen> {

    private final AppModule module;

    private ScreenFactory(AppModule module) {
        this.module = module;
    }

    public static ScreenFactory create(AppModule module) {
        return new ScreenFactory(module);
    }

    public static Screen provideScreen(AppModule module) {
        // checkNotNullFromProvides throws on a null module result.
        return Preconditions.checkNotNullFromProvides(module.createScreen());
    }

    @Override
    public Screen get() {
        // No caching, so separate calls give separate Screen objects.
        return provideScreen(this.module);
    }
}
