/*
 * Combines index-based store access with Upstream and adds no members.
 */
package app.store;

import upstream.Upstream;

public interface CacheStore extends IndexedStore, Upstream {
}
