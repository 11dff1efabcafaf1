// Stand-in for gRPC's EquivalentAddressGroup (a Subchannel's address group); gRPC is not served.
package grouping;

public class Group {
}
