// Stand-in for kotlinx.coroutines' internal Symbol (a named marker value) under R8's merged name; the
// int is the merged class's case.
package params;

public final class ConsumeParams {
    public final String symbol;
    public final int kind;

    public ConsumeParams(String symbol, int kind) {
        this.symbol = symbol;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
