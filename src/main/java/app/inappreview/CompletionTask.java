/*
 * Work bound to a TaskCompletionSource: running it hands the wrapped task to
 * ReviewServiceConnector.runTask, and any exception thrown there fails the source through
 * TaskRunnable.run.
 */
package app.inappreview;

final class CompletionTask extends TaskRunnable {

    final TaskRunnable task;
    final ReviewServiceConnector outer;

    CompletionTask(ReviewServiceConnector outer, com.google.android.gms.tasks.TaskCompletionSource taskSource, TaskRunnable task) {
        super(taskSource);
        this.outer = outer;
        this.task = task;
    }

    @Override
    public final void execute() {
        ReviewServiceConnector.runTask(this.outer, this.task);
    }
}
