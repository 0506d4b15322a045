/*
 * Contract for loading a list of pages as a single Observable.
 */
package app.reader;

import java.util.List;

import io.reactivex.Observable;

public interface PageFetcher {
    Observable load(List pages);
}
