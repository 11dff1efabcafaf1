/*
 * An ArrayList subtype that keeps its items in a separate delegate list and reports additions and
 * removals to a ChangeListener. The inherited ArrayList storage stays empty, since super is built
 * with capacity 0 and every override reads or writes delegate. Single-item add, remove and set,
 * plus addAll, clear, removeAll, retainAll and removeRange, notify the listener; removeIf,
 * replaceAll, sort and the iterators change delegate without notifying. Because delegate is public
 * and not final it can be swapped, and every method and iterator reads the current one on each
 * call.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;
import java.util.stream.Stream;

public final class  ObservableList extends ArrayList {

    public final ChangeListener listener;
    public  ArrayList delegate;

    public ObservableList(ArrayList delegate, ChangeListener listener) {
        super(0);
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public final void add(int i, Object obj) {
        delegate.add(i, obj);
        // The listener is called after the insert, so it sees the list already holding obj.
        listener.onAdded(obj);
    }

    @Override
    public final boolean add(Object obj) {
        boolean added = delegate.add(obj);
        listener.onAdded(obj);
        return added;
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        // Inserting in reverse at the same index keeps the original order: adding [a, b] at 1 into
        // [x, y] gives [x, b, y], then [x, a, b, y], with onAdded for b before a.
        ArrayList arrayList = new ArrayList(collection);
        Collections.reverse(arrayList);
        Iterator it = arrayList.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            add(i, it.next());
        }
        // Returns true exactly when the collection was non-empty.
        if (arrayList.size() > 0) {
            changed = true;
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection collection) {
        boolean changed;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            add(it.next());
        }
        // Each add to the delegate ArrayList succeeds, so a non-empty collection always changes
        // the list.
        if (collection.size() > 0) {
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    @Override
    public final void clear() {
        // Copies first so every old item can be reported, in the original order, after delegate is
        // already empty.
        ArrayList arrayList = new ArrayList(delegate);
        delegate.clear();
        for (int i = 0; i < arrayList.size(); i++) {
            listener.onRemoved(arrayList.get(i));
        }
    }

    @Override
    public final Object clone() {
        // Returns a clone of the delegate, a plain ArrayList without the listener.
        return delegate.clone();
    }

    @Override
    public final boolean contains(Object obj) {
        return delegate.contains(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return delegate.containsAll(collection);
    }

    @Override
    public final void ensureCapacity(int i) {
        delegate.ensureCapacity(i);
    }

    @Override
    public final boolean equals(Object obj) {
        // Compares and hashes by the delegate's contents, not by the inherited storage.
        return delegate.equals(obj);
    }

    @Override
    public final void forEach(Consumer consumer) {
        for (int i = 0; i < delegate.size(); i++) {
            consumer.accept(delegate.get(i));
        }
    }

    @Override
    public final Object get(int i) {
        return delegate.get(i);
    }

    @Override
    public final int hashCode() {
        return delegate.hashCode();
    }

    @Override
    public final int indexOf(Object obj) {
        return delegate.indexOf(obj);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new CompositeIterator(this);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        return delegate.lastIndexOf(obj);
    }

    @Override
    public final ListIterator listIterator() {
        ListIterator listIteratorVar = new ObservableListIterator(this, 0);
        return listIteratorVar;
    }

    @Override
    public final ListIterator listIterator(int i) {
        ListIterator listIteratorVar = new ObservableListIterator(this, i);
        return listIteratorVar;
    }

    @Override
    public final Stream parallelStream() {
        return delegate.parallelStream();
    }

    @Override
    public final Object remove(int i) {
        Object remove = delegate.remove(i);
        listener.onRemoved(remove);
        return remove;
    }

    @Override
    public final boolean remove(Object obj) {
        boolean remove = delegate.remove(obj);
        if (remove) {
            listener.onRemoved(obj);
        }
        return remove;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        boolean changed = false;
        // Loops until no copy is left, so removeAll([a]) on [a, b, a] removes both a's and reports
        // two removals.
        for (Object next : collection) {
            // remove(Object) already notifies the listener
            while (remove(next)) {
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean removeIf(Predicate predicate) {
        boolean changed = false;
        // Walks backwards so that removals do not shift indices still to be tested.
        for (int size = delegate.size() - 1; size >= 0; size--) {
            if (predicate.test(delegate.get(size))) {
                delegate.remove(size);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        // Removes at fromIndex each time because later items shift down: fromIndex 1 and toIndex 3
        // on [a, b, c, d] remove b then c, leaving [a, d].
        for (int n = fromIndex; n < toIndex; n++) {
            remove(fromIndex);
        }
    }

    @Override
    public final void replaceAll(UnaryOperator unaryOperator) {
        for (int i = 0; i < delegate.size(); i++) {
            delegate.set(i, unaryOperator.apply(delegate.get(i)));
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        boolean changed = false;
        Iterator it = delegate.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!collection.contains(next)) {
                // Removes through the delegate's own iterator so the walk is not broken, then
                // reports the item.
                it.remove();
                listener.onRemoved(next);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final Object set(int i, Object obj) {
        Object previous = delegate.set(i, obj);
        // A replacement is reported as a removal of the old item followed by an addition of the
        // new one.
        listener.onRemoved(previous);
        listener.onAdded(obj);
        return previous;
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final void sort(Comparator comparator) {
        Collections.sort(delegate, comparator);
    }

    @Override
    public final Spliterator spliterator() {
        return delegate.spliterator();
    }

    @Override
    public final Stream stream() {
        return delegate.stream();
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a fresh copy of the range, not a view, so changes to it do not reach this list
        // or the listener.
        ArrayList arrayList = new ArrayList(toIndex - fromIndex);
        while (fromIndex < toIndex) {
            arrayList.add(delegate.get(fromIndex));
            fromIndex++;
        }
        return arrayList;
    }

    @Override
    public final Object[] toArray() {
        return delegate.toArray();
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return delegate.toArray(objArr);
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final void trimToSize() {
        delegate.trimToSize();
    }
}
