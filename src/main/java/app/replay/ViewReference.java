package app.replay;

import app.replay.wireframe.ViewNode;

/**
 * Something that refers to a {@link ViewNode}.
 */
public interface ViewReference {
    ViewNode getView();
}
