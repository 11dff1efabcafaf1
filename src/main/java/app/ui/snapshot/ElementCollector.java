/*
 * Records elements reported through onAdded into a public list, but only while the collecting flag
 * is on. onRemoved ignores removals, so nothing here ever removes an entry, and duplicates are
 * kept.
 */
package app.ui.snapshot;

import java.util.ArrayList;

import app.lifecycle.ChangeListener;

/**
 * Keeps every added element while collecting is switched on.
 */
public final class ElementCollector
        implements ChangeListener {
    public boolean collecting;
    public final ArrayList elements = new ArrayList();

    @Override
    public final void onAdded(Object element) {
        oa.o0_2.n(element, "element");
        if (this.collecting) {
            this.elements.add(element);
        }
    }

    @Override
    public final void onRemoved(Object element) {
    }
}
