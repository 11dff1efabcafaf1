package time;

/**
 * The clock owner EnumNames.putCurrentTime null-checks before writing the wall-clock time; it has
 * no members of its own.
 */
public interface TimeSource {
}
