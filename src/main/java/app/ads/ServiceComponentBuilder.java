package app.ads;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Declares no state or methods of its own.
 */
public final class ServiceComponentBuilder implements id.e_2, GeneratedComponent {
}
