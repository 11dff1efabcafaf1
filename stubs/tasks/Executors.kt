// Stand-in for kotlinx-coroutines-play-services' internal DirectExecutor: runs a task's listener at once,
// on the thread that completes the task.
package tasks

import java.util.concurrent.Executor

object Executors : Executor {
    override fun execute(command: Runnable) {
        command.run()
    }
}
