/*
 * Declares saving, reading as an RxJava Single, and clearing one stored Rect.
 */
package app.repository;

import io.reactivex.Single;

import app.geometry.Rect;

public interface DimensionsRepository {
    void save(Rect dim);
    Single<Rect> get();
    void clear();
}
