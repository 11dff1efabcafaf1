// Stand-in for a node type of a library future (Guava-style AbstractFuture) under R8's name; only named in signatures.
package futures;

public class PendingFuture {
}
