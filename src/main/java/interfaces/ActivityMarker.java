package interfaces;

/**
 * Marks the splash activity (Hilt's component-holder marker); it declares no members.
 */
public interface ActivityMarker {
}
