// Stand-in for Google Mobile Ads' signal-generation request parameters.
package t9;

public class b_2 {
    public final String adUnitId;

    public b_2(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
