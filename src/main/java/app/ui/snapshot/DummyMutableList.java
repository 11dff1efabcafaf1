/*
 * Provides a List, also treated by Kotlin as mutable, that stays empty forever. add, addAll,
 * remove, removeAll and retainAll change nothing and return false, and clear does nothing. size,
 * isEmpty, contains, indexOf and lastIndexOf answer as for an empty list, and containsAll returns
 * false for any argument. get, set, remove(int), subList and all three iterator methods throw
 * IllegalStateException naming the unsupported call.
 */
package app.ui.snapshot;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.CollectionToArray;
import kotlin.jvm.internal.markers.KMutableList;

public final class DummyMutableList
        implements List, KMutableList {
    @Override
    public final boolean retainAll(Collection elements) {
        oa.o0_2.n(elements, "elements");
        // Any argument collection, even an empty one, leaves the list unchanged and reports false.
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        oa.o0_2.n(elements, "elements");
        return false;
    }

    @Override
    public final boolean remove(Object element) {
        // null is accepted like any other element and is simply reported as not removed.
        return false;
    }

    @Override
    public final void clear() {
    }

    @Override
    public final boolean containsAll(Collection elements) {
        oa.o0_2.n(elements, "elements");
        return false;
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        oa.o0_2.n(elements, "elements");
        return false;
    }

    @Override
    public final boolean addAll(Collection elements) {
        oa.o0_2.n(elements, "elements");
        return false;
    }

    @Override
    public final Object[] toArray() {
        return CollectionToArray.toArray(this);
    }

    @Override
    public final Object get(int index) {
        throw new IllegalStateException("DummyMutableList does not support get()");
    }

    @Override
    public final Object[] toArray(Object[] array) {
        oa.o0_2.n(array, "array");
        return CollectionToArray.toArray(this, array);
    }

    @Override
    public final Object remove(int index) {
        throw new IllegalStateException("DummyMutableList does not support removeAt(Int)");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new IllegalStateException("DummyMutableList does not support set(Int, E)");
    }

    @Override
    public final ListIterator listIterator() {
        throw new IllegalStateException("DummyMutableList does not support listIterator()");
    }

    @Override
    public final ListIterator listIterator(int index) {
        throw new IllegalStateException("DummyMutableList does not support listIterator(Int)");
    }

    /**
     * Inserting at an index is ignored without any bounds check, whereas set and remove(int)
     * throw.
     */
    @Override
    public final void add(int index, Object element) {
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        throw new IllegalStateException("DummyMutableList does not support subList(Int, Int)");
    }

    @Override
    public final boolean contains(Object element) {
        return false;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        throw new IllegalStateException("DummyMutableList does not support iterator()");
    }

    @Override
    public final int indexOf(Object element) {
        // Every lookup misses and returns -1, matching size 0.
        return -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return -1;
    }

    @Override
    public final boolean add(Object element) {
        // Returns false, so callers checking the boolean can see that the element was not stored.
        return false;
    }

    @Override
    public final int size() {
        return 0;
    }
}
