/*
 * Fetches the window service from a Context, cast to WindowManager.
 */
package app.display

import android.content.Context
import android.view.WindowManager

object WindowManagers {

  var defaultCount: Int? = 0

  @JvmStatic
  fun getWindowManager(context: Context): WindowManager {
    return context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
  }
}
