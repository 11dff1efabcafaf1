package app.preferences.values

/**
 * A stored preference value, one subclass per type it is kept (and serialized) as.
 */
abstract class PrefValue

class StringValue(@JvmField val value: String) : PrefValue()

class IntValue(@JvmField val value: Int) : PrefValue()

class LongValue(@JvmField val value: Long) : PrefValue()

class FloatValue(@JvmField val value: Float) : PrefValue()

class DoubleValue(@JvmField val value: Double) : PrefValue()

class BooleanValue(@JvmField val value: Boolean) : PrefValue()

class StringMapValue(@JvmField val value: Map<String, String>) : PrefValue()
