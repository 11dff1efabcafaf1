package app.animation;

import app.lifecycle.ChangeListener;
import app.ui.snapshot.ViewScanner;

/**
 * The listener of an observed handler list. Kind 11: ViewScanner's handler chain, where any
 * change marks the handlers for filtering and sorting again before the next scan.
 */
public final class ChainOptions implements ChangeListener {
    public final int kind;

    public ChainOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdded(Object item) {
        ViewScanner.handlersDirty = true;
    }

    @Override
    public void onRemoved(Object item) {
        ViewScanner.handlersDirty = true;
    }
}
