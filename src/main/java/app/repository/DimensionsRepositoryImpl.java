package app.repository;

import q2.i_2;

import app.dimension.Dimensions;

import app.data.BookSource;

/**
 * Passes each call straight to BookSource. Nothing is held here beyond that reference.
 */
public final class DimensionsRepositoryImpl implements DimensionsRepository {


    private final BookSource dao;

    public DimensionsRepositoryImpl(BookSource dao) {
        this.dao = dao;
    }

    @Override
    public void save(Dimensions dim) {
        dao.insert(dim);
    }

    @Override
    public i_2 get() {
        return dao.getDimensions();
    }

    @Override
    public void clear() {
        dao.clear();
    }
}
