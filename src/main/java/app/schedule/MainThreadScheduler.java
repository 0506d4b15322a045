package app.schedule;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.android.plugins.RxAndroidPlugins;

import io.reactivex.Scheduler;

/** Android-specific Scheduler which schedules actions on the Android main thread */
public abstract class MainThreadScheduler {
    /**
     * The hook receives a Callable, so MainThreadHolder and its Handler are created only when the
     * hook invokes it.
     */
    private static final Scheduler scheduler =
            RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
                @Override
                public Scheduler call() {
                    return MainThreadHolder.mainScheduler;
                }
            });

    /** A {@link Scheduler} which executes actions on the Android main thread */
    public static Scheduler mainThread() {
        // The plugin hook may replace the scheduler on each call.
        return RxAndroidPlugins.onMainThreadScheduler(scheduler);
    }

    private abstract static class MainThreadHolder {
        /**
         * With async false, messages are posted as ordinary synchronous messages.
         */
        static final Scheduler mainScheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()), false);
    }
}
