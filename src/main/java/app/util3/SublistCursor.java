package app.util3;

/**
 * A position in a list that sublists are inserted between.
 */
public interface SublistCursor {
}
