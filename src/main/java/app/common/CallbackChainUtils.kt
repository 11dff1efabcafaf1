package app.common

import android.content.Context

object CallbackChainUtils {
    /** The saved app language ("language" in the "lang" preferences), English when none is saved. */
    @JvmStatic
    fun getAppLanguage(context: Context): String =
        context.getSharedPreferences("lang", Context.MODE_PRIVATE).getString("language", "en") ?: "en"
}
