/*
 * Checks that ChapterStateStore replays only its latest state to late subscribers, and that this
 * state can be delivered on the main looper's thread through MainThreadScheduler after subscribing
 * on an io thread.
 */
package app.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.schedule.MainThreadScheduler;

import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChapterStateStoreTest {

    @Test
    public void replaysLatestStateAndDeliversItOnTheMainLooper() throws Exception {
        ChapterStateStore store = new ChapterStateStore();
        store.process(3);
        store.complete(3);

        TestObserver<Object> late = new TestObserver<>();
        store.observeState().subscribe(late);
        // Exactly one value, Complete(3), arrives, so the earlier processing state is not
        // replayed.
        late.assertValues(new ChapterState.Complete(3));

        List<Thread> threads = new ArrayList<>();
        store.observeState()
                .subscribeOn(Schedulers.io())
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(state -> threads.add(Thread.currentThread()));
        // The sleep gives the io thread time to subscribe and post; idleFor then runs the posted
        // delivery on the main looper.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        assertEquals(1, threads.size());
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));
    }
}
