/*
 * Abstract binding for the dashboard fragment layout, holding three views (arrow, content frame,
 * progress bar) and seven nested bindings for its sections. A subclass resolves all ten and passes
 * them in, and the constructor stores each one unchanged in a final field. inflate is the entry
 * point: it inflates R.layout.fragment_dashboard through the library's default binding component
 * and returns the result typed as this base.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import stepup.walkingapp.pedometer.steptracker.utils.AnimatedArrowView;

import androidx.databinding.ViewDataBinding;
import stepup.walkingapp.pedometer.steptracker.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;

public abstract class MainScreenBindingBase extends ViewDataBinding  {

	public static final int defaultId = 0;


	public final WidgetTrialBaseBinding headerBinding;
	public final AnimatedArrowView arrowView;
	public final FrameLayout contentFrame;
	public final TargetProgressBindingBase targetBinding;
	public final TrackerStatsBindingBase timerBinding;
	public final RecyclerCardBinding settingsBinding;
	public final CardWrapperBinding navBinding;
	public final TrackerHomeBindingBase trackerBinding;
	public final TrackerDashboardBindingBase dashboardBinding;
	public final ProgressBar progressBar;

	public MainScreenBindingBase(Object bindingComponent, View rootView,
	                             WidgetTrialBaseBinding headerBinding,
	                             AnimatedArrowView arrowView, FrameLayout contentFrame,
	                             TargetProgressBindingBase targetBinding,
	                             TrackerStatsBindingBase timerBinding,
	                             RecyclerCardBinding settingsBinding, CardWrapperBinding navBinding,
	                             TrackerHomeBindingBase trackerBinding,
	                             TrackerDashboardBindingBase dashboardBinding, ProgressBar progressBar) {
		// 7 is the local field count handed to ViewDataBinding, and it equals the number of nested
		// bindings held here.
		super(bindingComponent, rootView, 7);
		this.headerBinding = headerBinding;
		this.arrowView = arrowView;
		this.contentFrame = contentFrame;
		this.targetBinding = targetBinding;
		this.timerBinding = timerBinding;
		this.settingsBinding = settingsBinding;
		this.navBinding = navBinding;
		this.trackerBinding = trackerBinding;
		this.dashboardBinding = dashboardBinding;
		this.progressBar = progressBar;
	}

    public static MainScreenBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As with LayoutInflater, when attachToRoot is true the inflated layout is added to root;
        // when it is false, root only supplies layout parameters.
        return inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
