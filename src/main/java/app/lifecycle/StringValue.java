/*
 * Holds a stored attribute's string, the AttributeValue for keys not removed.
 */
package app.lifecycle;

public final class StringValue extends AttributeValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }
}
