/*
 * Handles the submit tap of the review sheet. The owner is cast to the sheet and the payload to
 * its rating bar, and the rating decides between a store intent and a feedback email. After either
 * branch the rating prompt flag is stored as false and the sheet is dismissed.
 */
package listeners

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RatingBar
import android.widget.Toast
import prefs.AppPrefs
import app.ads2.ReviewBottomSheet

// The review sheet's submit: a high rating opens the store page, any other opens email feedback.
// Moved out of ClickHandler (its default case), whose other cases belong to screens that do not
// compile yet.
class ReviewSubmitClickListener(
    val owner: Any,
    val payload: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = owner as ReviewBottomSheet
        val ratingBar = payload as RatingBar
        // Only ratings above 4.0 go to the store: 4.5 does, while exactly 4 takes the email
        // branch.
        if (ratingBar.rating > 4.0f) {
            val context = fragment.requireContext()
            try {
                val storeIntent = ReviewBottomSheet.buildStoreIntent(context, "market://details")
                context.startActivity(storeIntent)
            } catch (e: ActivityNotFoundException) {
                val webIntent = ReviewBottomSheet.buildStoreIntent(context, "https://play.google.com/store/apps/details")
                context.startActivity(webIntent)
            }
        } else {
            val context = fragment.requireContext()
            val pm = context.packageManager
            var version: String? = ""
            var code: Long = 0
            // The version name and code go into the email subject. longVersionCode exists from API
            // 28 (P); older versions read the int versionCode.
            pm.getPackageInfo(context.packageName, 0).run {
                version = versionName
                code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    longVersionCode
                } else {
                    @Suppress("DEPRECATION") versionCode.toLong()
                }
            }
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:")
                putExtra(Intent.EXTRA_EMAIL, arrayOf("hello@developer.example"))
                putExtra(Intent.EXTRA_SUBJECT, "Step Up - Feedback V$version ($code)")
            }

            val packageManager = fragment.requireActivity().packageManager
            if (packageManager != null) {
                // resolveActivity returns null when no app accepts a mailto SENDTO, so a toast is
                // shown instead of starting the intent.
                if (emailIntent.resolveActivity(packageManager) != null) {
                    fragment.startActivity(emailIntent)
                } else {
                    Toast.makeText(fragment.context, "No app can handle this action", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Runs on every path, including when no email app was found.
        AppPrefs.editor.putBoolean("showRatingDialogFlag", false).apply()
        fragment.dismiss()
    }
}
