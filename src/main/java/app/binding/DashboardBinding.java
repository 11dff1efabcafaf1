/*
 * Abstract binding that exposes 37 views from the instruction_layout resource as public final
 * fields: one button, ten images, twenty linear layouts and six text views. The static inflate
 * method inflates that layout through the data binding library and returns this binding. The
 * constructor sets each view once, and callers then read the fields directly. No observable fields
 * are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import stepup.walkingapp.pedometer.steptracker.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class DashboardBinding extends ViewDataBinding {
    public final Button button1;
    public final ImageView image1;
    public final ImageView image10;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    public final ImageView image9;
    public final LinearLayout layout1;
    public final LinearLayout layout10;
    public final LinearLayout layout11;
    public final LinearLayout layout12;
    public final LinearLayout layout13;
    public final LinearLayout layout14;
    public final LinearLayout layout15;
    public final LinearLayout layout16;
    public final LinearLayout layout17;
    public final LinearLayout layout18;
    public final LinearLayout layout19;
    public final LinearLayout layout2;
    public final LinearLayout layout20;
    public final LinearLayout layout3;
    public final LinearLayout layout4;
    public final LinearLayout layout5;
    public final LinearLayout layout6;
    public final LinearLayout layout7;
    public final LinearLayout layout8;
    public final LinearLayout layout9;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public static final int sDefaultVariant;

    static {
        sDefaultVariant = 0;
    }

    /**
     * The parameters interleave the view types instead of following the field order, so a caller
     * must match positions exactly. After obj and view come layout1 to layout8, then text1, text2,
     * image1, layout9, image2, layout10, text3, and so on until layout20, the 37th view. Two views
     * of the same type swapped in a call still compile, so such a mistake shows up only at run
     * time.
     */
    public DashboardBinding(final Object obj, final View view, final LinearLayout layout1, final LinearLayout layout2, final LinearLayout layout3, final LinearLayout layout4, final LinearLayout layout5, final LinearLayout layout6, final LinearLayout layout7, final LinearLayout layout8, final TextView text1, final TextView text2, final ImageView image1, final LinearLayout layout9, final ImageView image2, final LinearLayout layout10, final TextView text3, final LinearLayout layout11, final LinearLayout layout12, final ImageView image3, final LinearLayout layout13, final ImageView image4, final ImageView image5, final LinearLayout layout14, final TextView text4, final ImageView image6, final LinearLayout layout15, final Button button1, final ImageView image7, final LinearLayout layout16, final TextView text5, final ImageView image8, final LinearLayout layout17, final TextView text6, final LinearLayout layout18, final ImageView image9, final LinearLayout layout19, final ImageView image10, final LinearLayout layout20) {
        // 0 is the local field count, so the superclass observes nothing.
        super(obj, view, 0);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.layout3 = layout3;
        this.layout4 = layout4;
        this.layout5 = layout5;
        this.layout6 = layout6;
        this.layout7 = layout7;
        this.layout8 = layout8;
        this.text1 = text1;
        this.text2 = text2;
        this.image1 = image1;
        this.layout9 = layout9;
        this.image2 = image2;
        this.layout10 = layout10;
        this.text3 = text3;
        this.layout11 = layout11;
        this.layout12 = layout12;
        this.image3 = image3;
        this.layout13 = layout13;
        this.image4 = image4;
        this.image5 = image5;
        this.layout14 = layout14;
        this.text4 = text4;
        this.image6 = image6;
        this.layout15 = layout15;
        this.button1 = button1;
        this.image7 = image7;
        this.layout16 = layout16;
        this.text5 = text5;
        this.image8 = image8;
        this.layout17 = layout17;
        this.text6 = text6;
        this.layout18 = layout18;
        this.image9 = image9;
        this.layout19 = layout19;
        this.image10 = image10;
        this.layout20 = layout20;
    }

    /**
     * Inflates instruction_layout under root with the library's default binding component and
     * attaches it only when attachToRoot is true.
     */
    public static DashboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.instruction_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
