/*
 * A marker a RunnerSlot holds instead of a thread: its runner parked waiting for an interrupt
 * to finish, or the task done.
 */
package app.ranging;

public final class InterruptState implements Runnable {
    public final String name;

    public InterruptState(String name) {
        this.name = name;
    }

    @Override
    public void run() {}

    @Override
    public String toString() {
        return name;
    }
}
