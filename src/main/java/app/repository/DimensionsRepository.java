package app.repository;

import q2.i_2;

import app.dimension.Dimensions;

/**
 * Saves, reads and clears stored dimensions through one backing store.
 */
public interface DimensionsRepository {
    void save(Dimensions dim);
    i_2 get();
    void clear();
}
