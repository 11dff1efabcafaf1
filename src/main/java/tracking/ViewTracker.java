package tracking;

/**
 * The tracker type EnumNames.requireNullCast accepts only as null; it has no members of its own.
 */
public interface ViewTracker {
}
