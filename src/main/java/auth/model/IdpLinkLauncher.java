/*
 * Completion listener that opens the Uri produced by a finished Task, for a GenericIdpActivity
 * host when activityType is 0 and for a RecaptchaActivity host otherwise. Each branch first checks
 * that some activity can handle a VIEW intent. If one can, it uses a custom tab when a
 * CustomTabsService is installed and otherwise a browser intent tagged with browserAppId. If none
 * can, it logs an error and passes the host and browserAppId to zzadk.zzb. The host must be of the
 * class that activityType selects, or the cast throws ClassCastException.
 */
package auth.model;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.firebase_auth_api.zzadk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.List;

public final class IdpLinkLauncher implements OnCompleteListener {
    /**
     * 0 selects the GenericIdpActivity branch; every other value selects the RecaptchaActivity
     * branch.
     */
    public final int activityType;
    public final FragmentActivity hostActivity;
    public final String browserAppId;

    public IdpLinkLauncher(FragmentActivity hostActivity, String browserAppId, int activityType) {
        this.activityType = activityType;
        this.hostActivity = hostActivity;
        this.browserAppId = browserAppId;
    }

    // Opens the link in a custom tab when a custom tabs service exists, else in a plain browser
    @Override
    public final void onComplete(Task task) {
        int type = this.activityType;
        String appId = this.browserAppId;
        // Local flag where 1 means open a custom tab; it is cleared to 0 when the service query
        // finds no provider.
        int useCustomTab = 1;
        FragmentActivity host = this.hostActivity;
        switch (type) {
            case 0:
                GenericIdpActivity genericIdpActivity = (GenericIdpActivity) host;
                // A VIEW intent with no data and flags 0 tests whether any activity can view at
                // all; a null result goes to the error path at the end of the branch.
                if ((genericIdpActivity.getPackageManager().resolveActivity(new Intent("android.intent.action.VIEW"), 0) != null ? 1 : 0) != 0) {
                    List<ResolveInfo> genericIdpServices = genericIdpActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    // A null or empty service list means no custom tabs provider, so the plain
                    // browser intent is used instead.
                    if (genericIdpServices == null || genericIdpServices.isEmpty()) {
                        useCustomTab = 0;
                    }
                    if (useCustomTab != 0) {
                        h3.l_2 genericIdpTab = new p.h_2().a();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        // getResult must be a Uri; on a failed task getResult throws instead of
                        // returning, so nothing is opened.
                        genericIdpTab.e(genericIdpActivity, (Uri) task.getResult());
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    intent.putExtra("com.android.browser.application_id", appId);
                    Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                    // 1073741824 is Intent.FLAG_ACTIVITY_NO_HISTORY and 268435456 is
                    // FLAG_ACTIVITY_NEW_TASK, so the browser runs in a new task and is not kept in
                    // history.
                    intent.addFlags(1073741824);
                    intent.addFlags(268435456);
                    genericIdpActivity.startActivity(intent);
                    return;
                }
                Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                // Reached only when no activity resolves VIEW; no link is opened here.
                zzadk.zzb(genericIdpActivity, appId);
                return;
            default:
                RecaptchaActivity recaptchaActivity = (RecaptchaActivity) host;
                // The only effect is a NullPointerException when host is null.
                recaptchaActivity.getClass();
                if ((recaptchaActivity.getPackageManager().resolveActivity(new Intent("android.intent.action.VIEW"), 0) != null ? 1 : 0) != 0) {
                    List<ResolveInfo> recaptchaServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if (recaptchaServices == null || recaptchaServices.isEmpty()) {
                        useCustomTab = 0;
                    }
                    if (useCustomTab != 0) {
                        // Unlike the GenericIdp branch, this custom tab has NO_HISTORY and
                        // NEW_TASK added to its intent (field b) before launch, and no info line
                        // is logged.
                        h3.l_2 recaptchaTab = new p.h_2().a();
                        ((Intent) recaptchaTab.b).addFlags(1073741824);
                        ((Intent) recaptchaTab.b).addFlags(268435456);
                        recaptchaTab.e(recaptchaActivity, (Uri) task.getResult());
                        return;
                    }
                    // Same browser fallback as the GenericIdp branch, except that nothing is
                    // logged.
                    Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri) task.getResult());
                    browserIntent.putExtra("com.android.browser.application_id", appId);
                    browserIntent.addFlags(1073741824);
                    browserIntent.addFlags(268435456);
                    recaptchaActivity.startActivity(browserIntent);
                    return;
                }
                Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                zzadk.zzb(recaptchaActivity, appId);
                return;
        }
    }
}
