/*
 * Gives a scheduled Runnable a DisposableHandle; disposing it removes pending posts of that same
 * Runnable from the host's handler.
 */
package handler;

import kotlinx.coroutines.DisposableHandle;

/**
 * Removes the callback from the dispatcher's handler.
 */
public final class RemoveCallbacksTask implements DisposableHandle {

  public final HandlerContext host;

  public final Runnable callback;

  public RemoveCallbacksTask(HandlerContext handlerAware, Runnable runnable) {
    this.host = handlerAware;
    this.callback = runnable;
  }

  @Override
  public final void dispose() {
    host.handler.removeCallbacks(callback);
  }
}
