package di2;

import android.content.Context;

import p2.b_2;
import p2.d_2;

public final class ContextFactory implements b_2<Context> {

    private final AppContext contextHolder;

    private ContextFactory(AppContext contextHolder) {
        this.contextHolder = contextHolder;
    }

    public static ContextFactory create(AppContext contextHolder) {
        return new ContextFactory(contextHolder);
    }

    /**
     * Static form usable without a factory. a() reads the holder again on every call.
     */
    public static Context provideContext(AppContext contextHolder) {
        return d_2.d(contextHolder.getContext());
    }

    @Override
    public Context a() {
        return provideContext(this.contextHolder);
    }
}
