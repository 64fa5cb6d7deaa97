/* Stand-in for androidx.profileinstaller's direct executor: runs each task on the calling thread. */
package v2;

import java.util.concurrent.Executor;

public final class c_2 implements Executor {
  @Override
  public void execute(Runnable task) {
    task.run();
  }
}
