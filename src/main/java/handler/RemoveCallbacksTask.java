package handler;

import core.DisposableHandle;
import core.RunnableTask;

/**
 * Removes the callback from the dispatcher's handler.
 */
public final class RemoveCallbacksTask implements DisposableHandle {

  public final HandlerDispatcher host;

  public final Runnable callback;

  public RemoveCallbacksTask(HandlerDispatcher handlerAware, RunnableTask runnable) {
    this.host = handlerAware;
    this.callback = runnable;
  }

  @Override
  public final void execute() {
    // Removes only pending posts of this same Runnable; a run already in progress is not stopped.
    host.handler.removeCallbacks(callback);
  }
}
