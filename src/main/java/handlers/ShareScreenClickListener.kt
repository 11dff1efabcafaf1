/*
 * Handles the share dialog's buttons by action code. Code 0 dismisses the dialog and then goes to
 * the history screen. Code 1 draws the card view into a PNG in the app cache and offers it to
 * other apps through a FileProvider content URI. Every other code only dismisses.
 */
package handlers

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import androidx.core.content.FileProvider
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.dialogs.ShareScreenFragment
import java.io.File
import java.io.FileOutputStream

/**
 * The share dialog's buttons: 0 history (the step history screen), 1 share the card on screen (the
 * chosen wallpaper with the step totals) as an image, 2 close.
 */
class ShareScreenClickListener(val fragment: ShareScreenFragment, val action: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                val navController = AppPrefs.findNavController(fragment)
                fragment.dismiss()
                navController.navigate(R.id.stepCounterGraphFragment)
            }

            1 -> {
                val card = fragment.shareScreenBinding.shareScreenLayout
                // createBitmap throws if the card has not been laid out yet, because it rejects a
                // width or height of zero.
                val bitmap = Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)
                card.draw(Canvas(bitmap))
                val context = fragment.requireContext()
                val dir = File(context.cacheDir, "shared").apply { mkdirs() }
                // The name is fixed, so each share overwrites the previous image.
                val file = File(dir, "steps.png")
                // use closes the stream even if compress throws; PNG is lossless, so the quality
                // value has no effect.
                FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                // The authority must match a FileProvider declared as packageName.provider, with a
                // path that covers cache/shared, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                val send = Intent(Intent.ACTION_SEND).apply {
                    type = "image/png"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    // Lets the app that receives the intent read the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
                // A null title leaves the chooser with its default heading.
                fragment.startActivity(Intent.createChooser(send, null))
            }

            else -> fragment.dismiss()
        }
    }
}
