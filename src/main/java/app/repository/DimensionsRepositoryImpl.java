/*
 * Forwards every DimensionsRepository call unchanged to a single BookSource, so save, get and
 * clear all act on what that one object holds, and get returns its Single as is.
 */
package app.repository;

import io.reactivex.Single;

import app.geometry.Rect;

import app.data.BookSource;

public final class DimensionsRepositoryImpl implements DimensionsRepository {


    private final BookSource dao;

    public DimensionsRepositoryImpl(BookSource dao) {
        this.dao = dao;
    }

    @Override
    public void save(Rect dim) {
        dao.save(dim);
    }

    @Override
    public Single<Rect> get() {
        return dao.get();
    }

    @Override
    public void clear() {
        dao.clear();
    }
}
