package di2;

import p2.b_2;
import p2.d_2;
import p2.e_2;
import presenter.ActivityPresenter;
import presenter.ActivityPresenterView;

public final class ActivityPresenterViewFactory implements b_2<ActivityPresenterView> {

    private final AppModule module;

    private final e_2<ActivityPresenter> presenterProvider;

    private ActivityPresenterViewFactory(AppModule module, e_2<ActivityPresenter> presenterProvider) {
        this.module = module;
        this.presenterProvider = presenterProvider;
    }

    public static ActivityPresenterViewFactory create(AppModule module, e_2<ActivityPresenter> presenterProvider) {
        return new ActivityPresenterViewFactory(module, presenterProvider);
    }

    /**
     * The presenter itself is returned as the view; no separate view object is created.
     */
    public static ActivityPresenterView provideActivityPresenterView(AppModule module, ActivityPresenter activityPresenter) {
        return d_2.d(module.createActivityPresenterView(activityPresenter));
    }

    @Override
    public ActivityPresenterView a() {
        // View and presenter are one object for each call, taken from presenterProvider.
        return provideActivityPresenterView(this.module, this.presenterProvider.a());
    }
}
