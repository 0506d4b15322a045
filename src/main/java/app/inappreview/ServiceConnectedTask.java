/*
 * Runs once a binder for the review service arrives. It stores the converted service on the
 * connector, signals the attach, clears the binding flag, then runs every queued task in order and
 * empties the queue. The service is set first so the queued tasks find it when they run.
 */
package app.inappreview;

import android.os.IBinder;

import java.util.Iterator;

final class ServiceConnectedTask extends TaskRunnable {

    final ReviewServiceConnection outer;
    final IBinder binder;

    ServiceConnectedTask(ReviewServiceConnection outer, IBinder binder) {
        super();
        this.outer = outer;
        this.binder = binder;
    }

    @Override
    public final void execute() {
        ReviewServiceConnector.setService(this.outer.connector, ReviewServiceStub.asInterface(this.binder));
        ReviewServiceConnector.onServiceAttached(this.outer.connector);
        ReviewServiceConnector.setBinding(this.outer.connector, false);
        Iterator iterator = ReviewServiceConnector.getPendingTasks(this.outer.connector).iterator();
        while (iterator.hasNext()) {
            ((Runnable) iterator.next()).run();
        }

        ReviewServiceConnector.getPendingTasks(this.outer.connector).clear();
    }
}
