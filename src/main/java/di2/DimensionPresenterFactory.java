package di2;

import app.repository.DimensionsRepository;
import p2.b_2;
import p2.d_2;
import p2.e_2;
import presenter.DimensionPresenter;

/**
 * Supplies a SelectionPresenter as DimensionPresenter. Each a() call fetches the repository and
 * has AppModule build a new presenter.
 */
public final class DimensionPresenterFactory implements b_2<DimensionPresenter> {

    private final AppModule module;

    private final e_2<DimensionsRepository> dimensionManagerProvider;

    private DimensionPresenterFactory(AppModule module, e_2<DimensionsRepository> dimensionManagerProvider) {
        this.module = module;
        this.dimensionManagerProvider = dimensionManagerProvider;
    }

    public static DimensionPresenterFactory create(AppModule module, e_2<DimensionsRepository> dimensionManagerProvider) {
        return new DimensionPresenterFactory(module, dimensionManagerProvider);
    }

    public static DimensionPresenter provideDimensionPresenter(AppModule module, DimensionsRepository dimensionManager) {
        return d_2.d(module.createDimensionPresenter(dimensionManager));
    }

    @Override
    public DimensionPresenter a() {
        return provideDimensionPresenter(this.module, this.dimensionManagerProvider.a());
    }
}
