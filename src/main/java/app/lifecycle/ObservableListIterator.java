/*
 * List iterator over an ObservableList that works on its delegate directly, so no change it makes
 * reaches the ChangeListener. cursor holds the index of the element last returned by next: next
 * moves it up one and reads there, and previous reads at it and then moves it down one.
 */
package app.lifecycle;

import java.util.ListIterator;

public final class ObservableListIterator implements ListIterator {

    public int cursor;
    public final ObservableList list;

    public ObservableListIterator(ObservableList list, int startIndex) {
        this.list = list;
        cursor = startIndex;
    }

    @Override
    public final void add(Object obj) {
        // Inserts just after the cursor and moves the cursor onto the new item.
        list.delegate.add(cursor + 1, obj);
        cursor++;
    }

    @Override
    public final boolean hasNext() {
        // Stops when the next index would equal the delegate's current size.
        return (cursor + 1) != list.delegate.size();
    }

    @Override
    public final boolean hasPrevious() {
        return cursor >= 0;
    }

    @Override
    public final Object next() {
        int i = cursor + 1;
        cursor = i;
        return (Object) list.delegate.get(i);
    }

    @Override
    public final int nextIndex() {
        return cursor + 1;
    }

    @Override
    public final Object previous() {
        int i = cursor;
        cursor = i - 1;
        return (Object) list.delegate.get(i);
    }

    @Override
    public final int previousIndex() {
        return cursor;
    }

    @Override
    public final void remove() {
        // remove and set act at the current cursor index; add inserts just after it.
        list.delegate.remove(cursor);
        cursor--;
    }

    @Override
    public final void set(Object obj) {
        list.delegate.set(cursor, obj);
    }
}
