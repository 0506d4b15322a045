/*
 * Holds the current ChapterState in a BehaviorRelay seeded with Initial. Each mutator pushes a new
 * state, and observeState hands out the relay, so a new subscriber at once receives the latest
 * state and then every later one.
 */
package app.reader;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.Observable;

import com.jakewharton.rxrelay2.BehaviorRelay;

public final class ChapterStateStore {
    private final BehaviorRelay stateRelay;
    /**
     * Created false and only handed out through getLoading; this class never reads or changes it.
     */
    private final AtomicBoolean loading;

    public ChapterStateStore() {
        BehaviorRelay relay =
                BehaviorRelay.createDefault(ChapterState.Initial.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(relay, "createDefault(...)");
        stateRelay = relay;
        loading = new AtomicBoolean(false);
    }

    public final void idle() {
        stateRelay.accept(ChapterState.Idle.INSTANCE);
    }

    public final void complete(int i) {
        stateRelay.accept(new ChapterState.Complete(i));
    }

    public final void fail(int i) {
        stateRelay.accept(new ChapterState.Error(i));
    }

    public final AtomicBoolean getLoading() {
        return loading;
    }

    public final void reset() {
        stateRelay.accept(ChapterState.Initial.INSTANCE);
    }

    public final void process(int i) {
        stateRelay.accept(new ChapterState.Process(i));
    }

    public final Observable observeState() {
        return stateRelay;
    }
}
