/*
 * Shows a review bottom sheet with a star rating bar, a submit text and a header image chosen from
 * the stored theme. The style is set in onCreate, the dialog window is made transparent and
 * bottom-aligned in onCreateDialog, and the view is built in onCreateView, where the submit click
 * is handed to a listener given the fragment and the rating bar. A static helper builds a
 * store-view intent from a base URL and this app's package name.
 */
package app.ads2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import oa.o0_2;

import stepup.walkingapp.pedometer.steptracker.R;

import prefs.AppPrefs;

import listeners.ReviewSubmitClickListener;

/**
 * ReviewBottomSheet — bottom sheet with a rating bar that asks the user for a review.
 */
public final class ReviewBottomSheet extends BottomSheetDialogFragment {
    public static final int DEFAULT_CODE = 0;

    /**
     * Appends "?id=" and the package name to storeUrl, so a storeUrl of "S" gives the URI "S?id="
     * followed by the package. NO_HISTORY keeps the opened screen out of the history once the user
     * leaves it, and NEW_DOCUMENT with MULTIPLE_TASK starts it in a separate task each time.
     */
    public static Intent buildStoreIntent(Context ctx, String storeUrl) {
        Intent i = new Intent(
                android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse(storeUrl + "?id=" + ctx.getPackageName()));
        i.setFlags(
                android.content.Intent.FLAG_ACTIVITY_NO_HISTORY |
                        android.content.Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        android.content.Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        return i;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This has to run before the dialog is created, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        o0_2.n(inflater, "inflater");
        View view = inflater.inflate(R.layout.review_bottom_layout, container, false);
        o0_2.m(view, "inflate(...)");
        // By the time onCreateView runs the dialog already exists, so the show listener can be
        // attached here; a null dialog simply skips it.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setOnShowListener(new BottomSheetShowListener(this, 1));
        }

        RatingBar stars = (RatingBar) view.findViewById(R.id.rate);
        TextView submit  = (TextView) view.findViewById(R.id.txt);
        ImageView topImg = (ImageView) view.findViewById(R.id.rating_top_image_id);
        o0_2.k(topImg);

        // A missing key gives "dark", and the null check below also falls back to "dark".
        String theme = AppPrefs.sharedPreferences.getString("themeMode", "dark");
        if (theme == null) {
            theme = "dark";
        }
        // Keeps only the night bits of uiMode for the comparison below.
        int uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (theme) {
            // An empty theme follows the system: night mode picks the dark header image, and any
            // other mode picks the white one.
            case "":
                topImg.setImageResource(
                        uiMode == Configuration.UI_MODE_NIGHT_YES
                                ? R.drawable.group_20157
                                : R.drawable.rating_top_white_bg_img);
                break;
            case "dark":
                topImg.setImageResource(R.drawable.group_20157);
                break;
            case "light":
                topImg.setImageResource(R.drawable.rating_top_white_bg_img);
                break;
            default:
                // Any other stored theme turns night mode off.
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The submit listener is given the rating bar, so the chosen stars are available to it at
        // click time.
        submit.setOnClickListener(new ReviewSubmitClickListener(this, stars));
        return view;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setContentView(View.inflate(dialog.getContext(), R.layout.review_bottom_layout, null));
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent background and the cleared dim flag leave the screen behind visible
            // and undarkened, and bottom gravity keeps the window at the bottom edge.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The fragment applies its own cancelable flag (true) after this, so back presses and
        // outside taps still dismiss the sheet.
        dialog.setCancelable(false);
        return dialog;
    }
}
