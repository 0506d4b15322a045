package app.data;

import app.query.BookQuery;

import app.source.BookObserver;

import app.repository.DimensionsRepository;

/**
 * Redeclares inherited members with book-specific types and adds none of its own.
 */
public interface BookSource extends DimensionsRepository {

  @Override
  BookQuery getQuery();

  @Override
  void observe(BookObserver observer);

  @Override
  void clear();
}
