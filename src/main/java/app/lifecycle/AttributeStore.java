/*
 * Holds string attributes by name in a ConcurrentHashMap, tells each registered StoreListener
 * about puts and removals, and writes the map out as a JSONObject. When enabled is true, a removed
 * key stays behind as an EmptyValue marker, so toJson writes it as null instead of dropping it.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import oa.o0_2;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributeStore {

    public final boolean enabled;
    /**
     * Maps a name to a StringValue, or to the EmptyValue marker after a removal when enabled is
     * true.
     */
    public final ConcurrentHashMap entries;
    public final List listeners;

    public AttributeStore(boolean enabled) {
        this.enabled = enabled;
        entries = new ConcurrentHashMap();
        List synchronizedList = Collections.synchronizedList(new ArrayList());
        o0_2.m(synchronizedList, "synchronizedList(mutableListOf())");
        listeners = synchronizedList;
    }

    public final void setAttribute(String key, String value) {
        o0_2.n(key, "name");
        // A null value means removal, so setAttribute(k, null) behaves exactly like
        // removeAttribute(k).
        if (value == null) {
            removeAttribute(key);
            return;
        }
        StringValue stringValue = new StringValue(value);
        // Listeners are told only after the map holds the new value; a put over an EmptyValue
        // marker replaces it.
        entries.put(key, stringValue);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((StoreListener) it.next()).onPut(key, stringValue);
        }
    }

    public final void removeAttribute(String key) {
        o0_2.n(key, "name");
        ConcurrentHashMap map = entries;
        AttributeValue attributeValue = (AttributeValue) map.get(key);
        // A key that is not present, or already removed (its EmptyValue marker), is ignored, and no listener is notified.
        if (!map.containsKey(key) || attributeValue == null || attributeValue instanceof EmptyValue) return;
        // Example with enabled true: set a to x, then remove a; listeners get onRemove(a, x) and
        // toJson gives {"a":null}. A second remove is then ignored because of the marker.
        map.remove(key);
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((StoreListener) it.next()).onRemove(key, attributeValue);
        }
        // Keep a marker so the removed key is written out as null
        if (enabled) map.put(key, EmptyValue.INSTANCE);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            AttributeValue attributeValue = (AttributeValue) entry.getValue();

            String key;
            Object value;

            if (attributeValue instanceof EmptyValue) {
                key = (String) entry.getKey();
                value = JSONObject.NULL;
            } else if (attributeValue instanceof StringValue) {
                key = (String) entry.getKey();
                value = ((StringValue) attributeValue).value;
            } else {
                // Values of any other AttributeValue type are left out of the JSON.
                continue;
            }
            jsonObject.put(key, value);
        }
        return jsonObject;
    }
}
