// Stand-in for gRPC's load-balancer attributes (the Subchannel "config" CommonUtils' merged gRPC part
// declares); gRPC is not served and nothing reads it.
package grouping;

public class Config {
}
