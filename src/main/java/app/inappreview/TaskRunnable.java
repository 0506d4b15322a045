package app.inappreview;

/**
 * run catches any Exception from execute and passes it to the task source. With the no-argument
 * constructor, the source is null and the exception is dropped.
 */
public abstract class TaskRunnable implements Runnable {

    private final g1.j_2 taskSource;

    TaskRunnable() {
        this.taskSource = null;
    }

    final g1.j_2 getTaskSource() {
        return this.taskSource;
    }

    protected abstract void execute();

    public TaskRunnable(g1.j_2 taskSource) {
        this.taskSource = taskSource;
    }

    public final void setException(Exception exception) {
        g1.j_2 taskSource = this.taskSource;
        if (taskSource != null) {
            taskSource.d(exception);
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
