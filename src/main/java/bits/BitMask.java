package bits;

import java.util.Iterator;

import app.lifecycle.CompositeIterator;

/** The lowest size bits of mask, iterated from the highest bit down as BitEntry values. */
public final class BitMask implements Iterable<Object> {
    public final long mask;
    public final int size;

    public BitMask(long mask, int size) {
        this.mask = mask;
        this.size = size;
    }

    @Override
    public Iterator<Object> iterator() {
        return new CompositeIterator(this);
    }
}
