// Stand-in for the Firebase executor that runs a task on the calling thread.
package executor;

import java.util.concurrent.Executor;

public enum InlineExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
