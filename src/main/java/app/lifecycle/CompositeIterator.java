/*
 * The constructor chosen sets kind, and hasNext, next and remove each switch on it; position is
 * the only state that moves. Only the ObservableList kind does anything in remove.
 */
package app.lifecycle;

import java.util.Iterator;

import bits.BitEntry;
import bits.BitMask;

// Kind 0 walks an ObservableList forward, kind 1 walks the bits of a BitMask from the highest down,
// kind 2 walks an int array (a ColorGrid's colors, row by row)
public final class CompositeIterator implements Iterator {

    public final int kind;
    public final Iterable source;
    public final int[] values;
    public int position;

    public CompositeIterator(ObservableList observablelist) {
        kind = 0;
        source = observablelist;
        values = null;
        position = 0;
    }

    public CompositeIterator(int[] values) {
        kind = 2;
        source = null;
        this.values = values;
        position = 0;
    }

    public CompositeIterator(BitMask bitmask) {
        kind = 1;
        source = bitmask;
        values = null;
        // Bit walking starts at the highest index, size - 1, and counts down to 0.
        position = bitmask.size - 1;
    }

    @Override
    public final boolean hasNext() {
        int i = kind;
        boolean flag = true;
        switch (i) {
        default:
            if (position >= 0)
                return flag;
            else
                flag = false;
            break;

        case 0:
            // Reads the delegate's current size on each call, so items added or removed during
            // iteration change where it stops.
            if (position == ((ObservableList) source).delegate.size())
                flag = false;
            break;
        case 2:
            flag = position < values.length;
            break;
        }

        return flag;
    }

    @Override
    public final Object next() {
        switch (kind) {
        default:
            long mask = ((BitMask) source).mask;
            int bit = position;
            BitEntry entry = new BitEntry();
            // For mask 0b101 and size 3, the entries come out as value 4 set, then value 2
            // cleared, then value 1 set.
            entry.cleared = (mask & 1L << bit) == 0L;
            entry.value = (int) Math.pow(2.0, bit);
            position--;
            return entry;

        case 0:
            // Returns the item at position, then moves past it.
            return ((ObservableList) source).delegate.get(position++);

        case 2:
            return values[position++];
        }
    }

    @Override
    public final void remove() {
        switch (kind) {
        case 0:
            ((ObservableList) source).delegate.remove(--position);
            break;
        }
    }
}
