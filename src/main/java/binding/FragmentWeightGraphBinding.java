/*
 * Holds typed references to the views of the weight graph layout, each looked up by id once, when
 * the binding is built. The constructor is private, so inflate is the only way to get one: it
 * inflates the layout, adds it to the parent when asked, and wraps the root. getRoot returns that
 * root for the screen to show.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import stepup.walkingapp.pedometer.steptracker.R;

/**
 * View binding of fragment_weight_graph (the weight graph screen), as the view-binding plugin
 * would generate it.
 */
public final class FragmentWeightGraphBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView backButton;
    public final Button weekButton;
    public final Button monthButton;
    public final Button yearButton;
    public final TextView averageText;
    public final TextView demoText;
    public final AAChartView chart;
    public final TextView updateWeightButton;

    /**
     * A lookup gives null when the layout has no view with that id, and the field keeps that null.
     */
    private FragmentWeightGraphBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.backButton = rootView.findViewById(R.id.bck_btn);
        this.weekButton = rootView.findViewById(R.id.week_btn);
        this.monthButton = rootView.findViewById(R.id.month_btn);
        this.yearButton = rootView.findViewById(R.id.year_btn);
        this.averageText = rootView.findViewById(R.id.average_text);
        this.demoText = rootView.findViewById(R.id.demo_text);
        this.chart = rootView.findViewById(R.id.aa_graph);
        this.updateWeightButton = rootView.findViewById(R.id.update_weight_btn);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentWeightGraphBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false gives the root layout params made by the
        // parent, without adding it yet.
        View root = inflater.inflate(R.layout.fragment_weight_graph, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs the layout's root element to be a ScrollView; anything else throws
        // ClassCastException.
        return new FragmentWeightGraphBinding((ScrollView) root);
    }
}
