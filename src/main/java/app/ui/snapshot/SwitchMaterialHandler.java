/*
 * Applies the inherited compat switch handling to the material switch, with its class resolved by
 * name.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;

public final class SwitchMaterialHandler extends SwitchCompatType {

    public final Class switchMaterialClass = WireframeUtils.classForName("com.google.android.material.switchmaterial.SwitchMaterial");

    @Override
    public final Class getViewClass() {
        return switchMaterialClass;
    }

}
