package app.lifecycle;

/** Hears each attribute put into or removed from an AttributeStore. */
public interface StoreListener {
    void onPut(String key, AttributeValue value);

    void onRemove(String key, AttributeValue value);
}
