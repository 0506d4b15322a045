package upstream;

/**
 * The source side of a store; app.store.CacheStore joins it with indexed access.
 */
public interface Upstream {
}
