/*
 * Exposes four fixed ints in one shared array, read by position.
 */
package app.theme;

public abstract class AttrIds {
	// Attribute resource ids
	public static final int[] ids = {
		2130968820,
		2130968821,
		2130968822,
		2130968823
	};
}
