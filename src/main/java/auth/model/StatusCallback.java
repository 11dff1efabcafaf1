/*
 * Interface extending StatusListener that declares no methods of its own.
 */
package auth.model;

public interface StatusCallback extends StatusListener {
}
