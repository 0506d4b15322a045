/*
 * Base for queued review-service work: run calls execute and turns any Exception into a failure of
 * the optional TaskCompletionSource. Instances built without a source drop such exceptions.
 */
package app.inappreview;

public abstract class TaskRunnable implements Runnable {

    private final com.google.android.gms.tasks.TaskCompletionSource taskSource;

    TaskRunnable() {
        this.taskSource = null;
    }

    final com.google.android.gms.tasks.TaskCompletionSource getTaskSource() {
        return this.taskSource;
    }

    protected abstract void execute();

    public TaskRunnable(com.google.android.gms.tasks.TaskCompletionSource taskSource) {
        this.taskSource = taskSource;
    }

    public final void setException(Exception exception) {
        com.google.android.gms.tasks.TaskCompletionSource taskSource = this.taskSource;
        if (taskSource != null) {
            // trySetException leaves an already completed source unchanged instead of throwing.
            taskSource.trySetException(exception);
        }

    }

    @Override
    public final void run() {
        try {
            this.execute();
        } catch (Exception e) {
            setException(e);
        }
    }
}
