/*
 * Marker component type with no members, declaring only Hilt's service and generated-component
 * interfaces.
 */
package app.ads;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentBuilder implements ServiceComponent, GeneratedComponent {
}
