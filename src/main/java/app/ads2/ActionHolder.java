/*
 * Wraps one Kotlin single-argument function in a final field so it can be passed around and
 * invoked later.
 */
package app.ads2;

import kotlin.jvm.functions.Function1;

public final class ActionHolder {
    public final Function1 callback;

    public ActionHolder(Function1 action) {
        callback = action;
    }
}
