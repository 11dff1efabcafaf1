// Stand-in for gRPC's CallOptions.Key under the name keys.ServiceKey: a named key for a call option.
package keys;

public final class ServiceKey {
    public final String name;

    private ServiceKey(String name) {
        this.name = name;
    }

    public static ServiceKey create(String name) {
        if (name == null) {
            throw new NullPointerException("debugString");
        }
        return new ServiceKey(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
