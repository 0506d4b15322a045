/*
 * Bridges the Context kept in an AppContext holder into the graph, for factories that take a
 * Provider of Context.
 */
package di2;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {

    /**
     * Read on each call and never replaced. The Context returned is the one AppContext was built
     * with.
     */
    private final AppContext contextHolder;

    private ContextFactory(AppContext contextHolder) {
        this.contextHolder = contextHolder;
    }

    public static ContextFactory create(AppContext contextHolder) {
        return new ContextFactory(contextHolder);
    }

    /**
     * Static form usable without a factory. get() reads the holder again on every call.
     */
    public static Context provideContext(AppContext contextHolder) {
        // A null context in the holder throws here instead of reaching any factory that takes a
        // Context.
        return Preconditions.checkNotNullFromProvides(contextHolder.getContext());
    }

    @Override
    public Context get() {
        return provideContext(this.contextHolder);
    }
}
