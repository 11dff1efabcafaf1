package locale

import android.content.Context
import android.content.res.Configuration
import app.common.CallbackChainUtils
import java.util.Locale

/**
 * Returns a context whose resources use the app language saved under "language" in the "lang"
 * preferences (English when none is saved). Activities pass their base context through it.
 */
fun wrap(context: Context): Context {
    val language = CallbackChainUtils.getAppLanguage(context)
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration = Configuration(context.resources.configuration)
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return context.createConfigurationContext(configuration)
}
