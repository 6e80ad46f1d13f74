/*
 * Gives fixed tag and label strings; cancel and run have empty bodies, doing nothing.
 */
package app.task.scheduler;

public class TaskJob {
    public TaskJob() {
    }

    public String getTag() {
        return "rsV";
    }

    public void cancel() {
    }

    public String getLabel() {
        return "l9J";
    }

    public void run() {
    }
}
