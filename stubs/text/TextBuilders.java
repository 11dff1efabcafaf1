// Stand-in for Kotlin's StringBuilder factory under R8's name.
package text;

public final class TextBuilders {
    private TextBuilders() {
    }

    public static StringBuilder of(String prefix) {
        return new StringBuilder(prefix);
    }
}
