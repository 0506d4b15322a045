package app.task;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.disposables.Disposable;

public abstract class RunOnceTask implements Disposable {
    private final AtomicBoolean started = new AtomicBoolean();

    @Override
    public final void dispose() {
        // compareAndSet lets only the first call to dispose() schedule doWork, even across threads.
        // Later calls do nothing.
        if (started.compareAndSet(false, true)) {
            // On the main thread doWork runs at once. Otherwise it is handed to mainThread() as a
            // Runnable.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                doWork();
            } else {
                app.schedule.MainThreadScheduler.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        RunOnceTask.this.doWork();
                    }
                });
            }
        }
    }


    @Override
    public final boolean isDisposed() {
        return started.get();
    }

    protected abstract void doWork();
}
