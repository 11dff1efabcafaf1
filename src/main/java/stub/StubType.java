/*
 * Lists three stub kinds: blocking, future and async.
 */
package stub;

public enum StubType {
    BLOCKING,
    FUTURE,
    ASYNC,
}
