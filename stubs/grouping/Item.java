// Stand-in for the gRPC item a Subchannel binds (CommonUtils' merged gRPC part); gRPC is not served.
package grouping;

public class Item {
}
