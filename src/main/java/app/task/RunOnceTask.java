package app.task;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import u2.b_2;

public abstract class RunOnceTask implements b_2 {
    private final AtomicBoolean started = new AtomicBoolean();

    @Override
    public final void d() {
        // compareAndSet lets only the first call to d() schedule doWork, even across threads.
        // Later calls do nothing.
        if (started.compareAndSet(false, true)) {
            // On the main thread doWork runs at once. Otherwise it is handed to t2.a_2.a().b as a
            // Runnable.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                doWork();
            } else {
                t2.a_2.a().b(new Runnable() {
                    @Override
                    public void run() {
                        RunOnceTask.this.doWork();
                    }
                });
            }
        }
    }


    @Override
    public final boolean e() {
        return started.get();
    }

    protected abstract void doWork();
}
