package common

import android.app.AlertDialog
import android.view.View

/** A button of a confirm dialog: runs its action, then closes the dialog (mode 0 OK, 1 cancel). */
class DialogButtonListener(private val action: () -> Unit, private val dialog: AlertDialog, private val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        action()
        dialog.dismiss()
    }
}
