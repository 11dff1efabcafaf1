/*
 * Wraps a one-argument function as a LiveData Observer whose equality and hash depend only on that
 * function.
 */
package app.transition

import androidx.lifecycle.Observer

/**
 * [Observer] that forwards every change to [callback].
 */
public class CallbackObserver public constructor(
  public val kind: Int,
  private val callback: Function1<Any?, Unit>
) : Observer<Any?> {
  /**
   * Two wrappers with different kind values but the same callback are equal; any other Observer is
   * never equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is Observer<*>) return false
    return if (
      other is CallbackObserver
    ) this.callback == other.callback else false
  }

  override fun hashCode(): Int {
    return this.callback.hashCode()
  }

  override fun onChanged(message: Any?) {
    this.callback.invoke(message)
  }
}
