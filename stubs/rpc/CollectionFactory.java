// Stand-in for a library collection factory under R8's name.
package rpc;

public interface CollectionFactory {
    Object newCollection();
}
