// Stand-in for androidx.browser's CustomTabsIntent.Builder under its R8 name p.h_2 (a = build).
package p;

import android.content.Intent;

import h3.l_2;

public final class h_2 {
    public l_2 a() {
        return new l_2(new Intent(Intent.ACTION_VIEW));
    }
}
