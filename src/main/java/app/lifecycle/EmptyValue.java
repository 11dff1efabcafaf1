package app.lifecycle;

/** Marks a removed attribute; it is written out as JSON null. */
public final class EmptyValue extends AttributeValue {
    public static final EmptyValue INSTANCE = new EmptyValue();

    private EmptyValue() {
    }
}
