package app.viewinfo

import android.view.View
import java.lang.reflect.Field

/**
 * A view's own description for interaction labels, and the reflected fields TouchTargetDescriber
 * caches after their first lookup.
 */
object ViewDescriber {

    @JvmField
    var listenerInfoField: Field? = null

    @JvmField
    var onClickListenerField: Field? = null

    @JvmField
    var methodNameField: Field? = null

    @JvmField
    var tabField: Field? = null

    @JvmField
    val tabViewClass: Class<*>? = try {
        Class.forName("com.google.android.material.tabs.TabLayout\$TabView")
    } catch (e: ClassNotFoundException) {
        null
    }

    /** The content description, or null when it is empty. */
    @JvmStatic
    fun describe(view: View): String? = view.contentDescription?.toString()?.takeIf { it.isNotEmpty() }
}
