// Stand-in for Google Mobile Ads' generated query info: a = query, b = request JSON, d = extras.
package w6;

import android.os.Bundle;

public class r_2 {
    public final String a;
    public final String b;
    public final Bundle d;

    public r_2(String a, String b, Bundle d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}
