package app.data;

import io.reactivex.Single;

import app.geometry.Rect;

import app.repository.DimensionsRepository;

/**
 * Redeclares the inherited members of the one stored selection rectangle and adds none of its own.
 */
public interface BookSource extends DimensionsRepository {

  @Override
  Single<Rect> get();

  @Override
  void save(Rect rect);

  @Override
  void clear();
}
