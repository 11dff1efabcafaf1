package app.image;

import android.view.View;

/** A pending capture for one view. */
public interface CaptureHolder {
    View targetView();
}
