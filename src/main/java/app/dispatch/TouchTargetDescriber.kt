/*
 * Builds an InteractionCallback for an interaction from the root view and an optional target view.
 * It records the target's activity class name, the global visible rect and class name of the
 * target (or of the root when there is no target), and a label. The label tries these in order:
 * the id's resource entry name, ViewDescriber.describe, a click handler method name read by
 * reflection through mListenerInfo, mOnClickListener and mMethodName, and a tab description. If
 * all of them fail, the label is "-". Each reflected field is looked up once and cached in a
 * ViewDescriber static field for later calls.
 */
package app.dispatch

import android.graphics.Rect
import android.view.View
import app.display.ActivityFinder
import app.display.FieldLookup
import app.interaction.InteractionCallback
import app.support.FieldAccess
import app.viewinfo.ViewDescriber
import com.google.android.material.tabs.TabLayout

/**
 * Describes a touched or focused view for an interaction record (its activity, rect, label and
 * class). Moved out of R8's merged MultiUseDispatcher (its companion); the rest of it is Play
 * services internals that don't build here.
 */
object TouchTargetDescriber {
    @JvmStatic
    fun describeView(rootView: View, context: View?): InteractionCallback {
        val view = context?.let { ActivityFinder.findActivity(it) }
        // Empty when there is no target view or its context chain reaches no activity; the root
        // view's activity is not used here.
        val simpleName = view?.javaClass?.simpleName ?: ""
        return InteractionCallback(
            simpleName, Rect().apply {
                (context ?: rootView).getGlobalVisibleRect(this)
            }, context?.let { ActivityFinder.viewLabel(it) } ?: context?.let { v ->
                ViewDescriber.describe(v) ?: (if (v.hasOnClickListeners()) {
                    // Each reflection step yields null rather than an exception when a field holds
                    // null or is missing, so the tab check below still gets its turn.
                    try {
                        if (ViewDescriber.listenerInfoField == null) ViewDescriber.listenerInfoField =
                            FieldLookup.findField(v.javaClass, "mListenerInfo")
                        val invoke = ViewDescriber.listenerInfoField!!.let { FieldAccess.readField(v, it) }
                        if (invoke == null) {
                            null
                        } else {
                            if (ViewDescriber.onClickListenerField == null) ViewDescriber.onClickListenerField =
                                FieldLookup.findField(
                                    invoke.javaClass,
                                    "mOnClickListener"
                                )
                            val invoke2 = ViewDescriber.onClickListenerField!!.let { FieldAccess.readField(invoke, it) }
                            if (invoke2 == null) {
                                null
                            } else {
                                if (ViewDescriber.methodNameField == null) ViewDescriber.methodNameField =
                                    FieldLookup.findField(
                                        invoke2.javaClass,
                                        "mMethodName"
                                    )
                                // Only a listener whose class or a superclass declares mMethodName
                                // gives a name; any other listener makes findField throw
                                // NoSuchFieldException, which is caught below as null.
                                ViewDescriber.methodNameField!!.let { FieldAccess.readField(invoke2, it) } as String?
                            }
                        }
                    } catch (e: NoSuchFieldException) {
                        null
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                } else {
                    null
                })
                    ?: if (v.javaClass == ViewDescriber.tabViewClass) {
                        var tabLayout: TabLayout.Tab? = null
                        try {
                            if (ViewDescriber.tabField == null) ViewDescriber.tabField =
                                FieldLookup.findField(v.javaClass, "tab")
                            // A missing tab field leaves tabLayout null, which prints the position
                            // as "-".
                            tabLayout =
                                ViewDescriber.tabField!!.let { FieldAccess.readField(v, it) } as TabLayout.Tab?
                        } catch (e: NoSuchFieldException) {
                        }


                        val parent = v.parent
                        // A parent that is not a TabLayout, or whose description is null, gives
                        // the plain text "TabLayout".
                        val descriptionOfTabLayout = (parent as? TabLayout)?.let {
                            ViewDescriber.describe(
                                it
                            )
                        } ?: "TabLayout"
                        val position = tabLayout?.position ?: "-"

                        // For a tab at position 2 under an undescribed parent this gives
                        // "TabLayout position=[2] tag=[-]"; the tag is always "-".
                        val description =
                            "%s position=[%s] tag=[%s]".format(descriptionOfTabLayout, position, "-")

                        description
                    } else {
                        null
                    }
            } ?: "-",
            (context ?: rootView).javaClass.simpleName
        )
    }
}
