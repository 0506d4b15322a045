/*
 * Rebinds an ActivityPresenter for view-side consumers. get() takes the presenter from
 * presenterProvider and passes it through AppModule.createActivityPresenterView, which returns it
 * unchanged, so the result is exactly what presenterProvider yields.
 */
package di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presenter.ActivityPresenter;

public final class ActivityPresenterViewFactory implements Factory<ActivityPresenter> {

    private final AppModule module;

    private final Provider<ActivityPresenter> presenterProvider;

    private ActivityPresenterViewFactory(AppModule module, Provider<ActivityPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ActivityPresenterViewFactory create(AppModule module, Provider<ActivityPresenter> presenterProvider) {
        return new ActivityPresenterViewFactory(module, presenterProvider);
    }

    /**
     * Static form for callers already holding a presenter. A null result can only come from a null
     * argument, and checkNotNullFromProvides then throws.
     */
    public static ActivityPresenter provideActivityPresenterView(AppModule module, ActivityPresenter activityPresenter) {
        return Preconditions.checkNotNullFromProvides(module.createActivityPresenterView(activityPresenter));
    }

    @Override
    public ActivityPresenter get() {
        // Nothing is cached here. Sharing depends on presenterProvider.
        return provideActivityPresenterView(this.module, this.presenterProvider.get());
    }
}
