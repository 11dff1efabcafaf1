/*
 * Returns MAP when a support map fragment class is known and its inheritance depth to the given
 * class isn't -1; empty ViewScanner.extraHandlers always yields null.
 */
package app.ui.snapshot

import app.replay.wireframe.WireframeType
import app.support.FieldAccess

object FragmentTypeResolver {
    fun identifyFragmentType(
        fragmentClass: Class<*>
    ): WireframeType? {
        for(handler in ViewScanner.extraHandlers)
        {
            val mapClass = SupportMapFragmentHandler.supportMapFragmentClass
            if(mapClass != null)
            {
                if(FieldAccess.getInheritanceDepth(mapClass, fragmentClass) != -1) return WireframeType.MAP
            }
        }
        return null
    }
}
