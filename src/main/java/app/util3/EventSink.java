/*
 * Declares insertSublist, which takes two SublistCursor values, a position and an item list, and
 * dispatch, which takes a GraphicsTarget and a value.
 */
package app.util3;

import java.util.ArrayList;

import graphics.GraphicsTarget;

public interface EventSink {
    void insertSublist(SublistCursor from, int position, ArrayList items, SublistCursor to);

    void dispatch(GraphicsTarget target, Object value);
}
