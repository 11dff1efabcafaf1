/*
 * Abstract and empty: it declares no members and cannot be instantiated.
 */
package app.ui.snapshot;

public abstract class PorterDuffModeMap {

}
