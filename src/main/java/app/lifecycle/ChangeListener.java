/*
 * Receives each item that an ObservableList adds or removes.
 */
package app.lifecycle;

public interface ChangeListener {
    void onAdded(Object item);

    void onRemoved(Object item);
}
