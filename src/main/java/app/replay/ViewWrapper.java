/*
 * Immutable ViewReference around one ViewNode; the constructor throws on a null view, so getView
 * never returns null.
 */
package app.replay;

import app.replay.wireframe.ViewNode;

import kotlin.jvm.internal.Intrinsics;

/**
 * A wrapper for a {@link ViewNode}.
 */
public final class ViewWrapper implements ViewReference {
    public final ViewNode view;

    public ViewWrapper(ViewNode view) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
    }

    public final ViewNode getView() {
        return this.view;
    }
}
