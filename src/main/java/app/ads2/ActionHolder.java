package app.ads2;

import le.Function1;

public final class ActionHolder {
    public final Function1 callback;

    /**
     * The action is stored as a Function1 and reached through callback.
     */
    public ActionHolder(ze.h_2 action) {
        callback = action;
    }
}
