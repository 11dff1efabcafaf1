/*
 * Immutable holder for one ViewNode reference, stored as given.
 */
package app.replay;

import app.replay.wireframe.ViewNode;

/**
 * Holds a {@link ViewNode}.
 */
public final class ViewHolder {
    public final ViewNode view;

    public ViewHolder(ViewNode view) {
        this.view = view;
    }
}
