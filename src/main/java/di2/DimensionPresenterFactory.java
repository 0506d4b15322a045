/*
 * Links the dimensions repository to the selection presenter. The repository drawn from
 * dimensionManagerProvider goes through AppModule.createDimensionPresenter, and the static
 * provideDimensionPresenter offers the same path to callers already holding a repository.
 */
package di2;

import app.repository.DimensionsRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.presenter.DimensionPresenter;

/**
 * Supplies a SelectionPresenter as DimensionPresenter. Each get() call fetches the repository and
 * has AppModule build a new presenter.
 */
public final class DimensionPresenterFactory implements Factory<DimensionPresenter> {

    private final AppModule module;

    private final Provider<DimensionsRepository> dimensionManagerProvider;

    private DimensionPresenterFactory(AppModule module, Provider<DimensionsRepository> dimensionManagerProvider) {
        this.module = module;
        this.dimensionManagerProvider = dimensionManagerProvider;
    }

    public static DimensionPresenterFactory create(AppModule module, Provider<DimensionsRepository> dimensionManagerProvider) {
        return new DimensionPresenterFactory(module, dimensionManagerProvider);
    }

    public static DimensionPresenter provideDimensionPresenter(AppModule module, DimensionsRepository dimensionManager) {
        // checkNotNullFromProvides throws if the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createDimensionPresenter(dimensionManager));
    }

    @Override
    public DimensionPresenter get() {
        // Two calls give two presenters. They share a repository only if the provider returns the
        // same instance both times.
        return provideDimensionPresenter(this.module, this.dimensionManagerProvider.get());
    }
}
