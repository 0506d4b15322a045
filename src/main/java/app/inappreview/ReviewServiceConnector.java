/*
 * Connects tasks to a bound service. runTask queues a task and calls bindService the first time,
 * keeps queuing while binding is true, and runs the task directly once service is set; the static
 * setters let other classes change service and binding. When the service's process dies, service
 * goes back to null and binding to true, so new tasks queue again.
 */
package app.inappreview;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the review service on the first task and queues tasks until it is connected; then they
 * run in order. All state is touched on the main thread, where the connection's callbacks arrive.
 */
public final class ReviewServiceConnector {

    private final Context context;
    private final Intent serviceIntent;
    /**
     * Runs on the main thread: both the connection callback and the death handler post to it.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TaskRunnable> pendingTasks = new ArrayList<>();
    /**
     * Set true when a bind starts or the service dies; while it is true, runTask only queues.
     */
    private boolean binding;
    private ReviewService service;

    public ReviewServiceConnector(Context context, Intent serviceIntent) {
        this.context = context;
        this.serviceIntent = serviceIntent;
    }

    /**
     * Runs the task at once when the service is connected. Otherwise it waits for the connection;
     * if the service cannot be bound, every waiting task fails.
     */
    static void runTask(ReviewServiceConnector connector, TaskRunnable task) {
        // Only a task that finds no service and no bind in progress starts a bind.
        if (connector.service == null && !connector.binding) {
            connector.pendingTasks.add(task);
            connector.binding = true;
            // When bindService returns false no callback will arrive, so every queued task, this
            // one included, fails at once and the queue is emptied; the next runTask tries to bind
            // again.
            if (!connector.context.bindService(connector.serviceIntent, new ReviewServiceConnection(connector), Context.BIND_AUTO_CREATE)) {
                connector.binding = false;
                for (TaskRunnable pending : connector.pendingTasks) {
                    pending.setException(new RemoteException("Failed to bind to the service."));
                }
                connector.pendingTasks.clear();
            }
        } else if (connector.binding) {
            connector.pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    static void setService(ReviewServiceConnector connector, ReviewService service) {
        connector.service = service;
    }

    /**
     * If the service's process dies, the service is dropped and tasks wait again: the binding
     * stays, and the system reconnects it when the service is restarted.
     */
    static void onServiceAttached(final ReviewServiceConnector connector) {
        try {
            // The recipient posts to the handler because binderDied runs on a binder thread, not
            // the main thread that owns this state.
            connector.service.asBinder().linkToDeath(new IBinder.DeathRecipient() {
                @Override
                public void binderDied() {
                    connector.handler.post(new Runnable() {
                        @Override
                        public void run() {
                            setService(connector, null);
                            setBinding(connector, true);
                        }
                    });
                }
            }, 0);
        } catch (RemoteException e) {
            // Already dead: calls on it fail and are reported to their tasks until the system
            // connects the restarted service.
        }
    }

    static void setBinding(ReviewServiceConnector connector, boolean binding) {
        connector.binding = binding;
    }

    /**
     * Returns the live list, not a copy, so a caller that drains it changes what runTask sees.
     */
    static List<TaskRunnable> getPendingTasks(ReviewServiceConnector connector) {
        return connector.pendingTasks;
    }
}
