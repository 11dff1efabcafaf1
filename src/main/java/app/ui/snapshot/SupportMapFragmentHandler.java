/*
 * Implements the map fragment provider without declaring methods of its own, exposing only the
 * looked-up map fragment class as a static field.
 */
package app.ui.snapshot;

import app.util2.WireframeUtils;
import maps.MapFragmentProvider;

public final class SupportMapFragmentHandler implements MapFragmentProvider {
    public static final Class supportMapFragmentClass = WireframeUtils.classForName("com.google.android.gms.maps.SupportMapFragment");

}
