// Stand-in for R8's residue of Room reading the caller's transaction element (the value is not used).
package checks;

public final class ElementChecks {
    private ElementChecks() {
    }

    public static void verify(Object element) {
    }
}
