package app.lifecycle;

/** A value in the AttributeStore: a StringValue, or EmptyValue for a removed key. */
public abstract class AttributeValue {
}
