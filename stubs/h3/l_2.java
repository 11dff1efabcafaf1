// Stand-in for androidx.browser's CustomTabsIntent under its R8 name h3.l_2 (b = the intent, e = launchUrl).
// androidx.browser isn't in the build, so the tab is a plain VIEW intent.
package h3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class l_2 {
    public final Object b;

    public l_2(Intent intent) {
        this.b = intent;
    }

    public void e(Context context, Uri url) {
        Intent intent = (Intent) b;
        intent.setData(url);
        context.startActivity(intent);
    }
}
