// Stand-in for a Google Mobile Ads SDK flag definition: a named flag with its default value.
package flags;

public class FlagConfig {
    public final String name;
    public final Long defaultValue;

    public FlagConfig(String name, Long defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
