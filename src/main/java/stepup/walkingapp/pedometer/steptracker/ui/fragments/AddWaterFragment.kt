/*
 * Shows a water-intake screen inside DashboardScreen, with progress toward a daily goal. Goal,
 * unit, glass size and count are read from AppPrefs when the fragment object is constructed.
 * onCreateView shows the goal and sets the progress view from getProgressPercent. Done, back and
 * drink taps go to AddWaterClickListener with modes 1, 0 and 2. Attaching turns the dashboard's
 * bottom navigation on through updateBottomNav(true), and detaching turns it off again. Hilt
 * plumbing wraps the context and inflater and builds a FragmentComponentManager lazily, once.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ads2.AnalyticsHolder
import app.binding.AddWaterBaseBinding
import fragments.AddWaterEntryPoint
import app.util.helpers.CommonUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.content.ContextWrapper
import listeners.AddWaterClickListener
import listeners.BottomNavVisibilityObserver
import oa.o0_2
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import prefs.AppPrefs

class AddWaterFragment : Fragment(), GeneratedComponentManager<Any> {

    private var injected = false
    lateinit var binding: AddWaterBaseBinding

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Exposed as a plain field, read once at construction; a later change to COUNTER in prefs is
     * not seen unless this field is updated.
     */
    @JvmField
    var waterCount =
        AppPrefs.getFloat(
            "COUNTER",
            0f
        ) // Load counter value from shared preferences
    private var listener: BottomNavVisibilityObserver? = null
    @JvmField
    var waterTarget: Float = 0f
    private var waterType: String = ""
    @JvmField
    var glassSize: Float =
        AppPrefs.getFloat(
            "GLASS_SIZE",
            0F
        )

    /**
     * Runs after the property initializers above it, in declaration order. A non-numeric target
     * such as "abc" becomes 0f, which makes getProgressPercent return 0.
     */
    init {
        val targetValue =
            AppPrefs.getString("WATERTARGET",
                DEFAULT_VALUE.toString())
        waterTarget = try {
            targetValue.toFloatOrNull() ?: 0f
        } catch (e: NumberFormatException) {
            0f // Fallback value in case of error
        }
        // A null from getString collapses to an empty unit string.
        waterType =
            AppPrefs.sharedPreferences.getString(
                "WATER_TYPE",
                ""
            ) ?: ""
    }

    /**
     * The cloned inflater carries Hilt's wrapper context, so views inflated through it resolve
     * against this fragment's component.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = AddWaterBaseBinding.inflate(
            inflater,
            container,
            false
        )
        binding.continueButton.text = getString(R.string.done)
        binding.titleText.text = getString(R.string.todays_goal)
        // Floats print with a decimal part, so a target of 2000 shows as " 2000.0 " followed by
        // the unit.
        binding.targetText.text = " $waterTarget $waterType"
        binding.titleText2.text = getString(R.string.stay_hydrated_stay_healthy)
        AnalyticsHolder.analytics.logEvent("add_water_screen", null)
        binding.continueButton.setOnClickListener(AddWaterClickListener(this, 1))
        binding.backButton.setOnClickListener(AddWaterClickListener(this, 0))
        // Throws ClassCastException if the host is not a DashboardScreen.
        val dashboardActivity = activity as DashboardScreen
        dashboardActivity.updateAdVisibility()
        // The percentage is formatted through CommonUtils.formatLocalNumber and parsed back to a
        // Float before it drives the view.
        val progressValue =
            CommonUtils
                .formatLocalNumber(
                    getProgressPercent(),
                    requireContext()
                ).toFloat()
        binding.addWaterView.progress = progressValue
        // Each tap on the drink adds one glass (AddWaterClickListener's default mode).
        binding.adDrinkImage.setOnClickListener(AddWaterClickListener(this, 2))
        return binding.root
    }

    /**
     * Hides the bottom navigation again before the host reference is dropped.
     */
    override fun onDetach() {
        super.onDetach()
        val listener = listener
        if (listener != null) {
            (listener as DashboardScreen).updateBottomNav(false)
        }
        this.listener = null
    }

    /**
     * Example: count 750 and target 2000 give 37.5; count 2500 gives 125, clamped to 100; a
     * negative count is clamped to 0.
     */
    fun getProgressPercent(): Float {
        if (waterTarget == 0f) return 0f // Guard clause to prevent division by zero
        val progress = (waterCount / waterTarget) * 100

        return if (progress < 0) 0f else if (progress > 100) 100f else progress
    }


    /**
     * The Hilt wrapper around the host context, created once and returned by getContext.
     */
    private var componentManager: ContextWrapper? = null
    private var getContextFixDisabled = false
    @Volatile
    private var componentHolder: FragmentComponentManager? = null
    private val componentLock = Any()

    /**
     * The framework also calls this deprecated overload. The check throws IllegalStateException if
     * a later attach comes from a different activity, and injected keeps the entry-point cast from
     * running in both overloads.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        check(
            componentManager == null ||
                    FragmentComponentManager.findActivity(componentManager) === activity
        ) { "onAttach called multiple times with different Context! Hilt Fragments should not be retained." }
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as AddWaterEntryPoint)
        }
    }

    /**
     * Same double-checked locking as the activity: one FragmentComponentManager per fragment,
     * built under componentLock.
     */
    override fun generatedComponent(): Any {
        if (componentHolder == null) {
            synchronized(componentLock) {
                if (componentHolder == null) {
                    componentHolder = FragmentComponentManager(this)
                }
            }
        }
        return componentHolder!!.generatedComponent()
    }

    /**
     * The wrapper and getContextFixDisabled are both set only on the first call, while
     * componentManager is still null.
     */
    private fun ensureComponentManager() {
        if (componentManager == null) {
            componentManager = FragmentComponentManager.createContextWrapper(
                super.getContext(), this
            )
            getContextFixDisabled = o0_2.H(super.getContext())
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureComponentManager()
        if (!injected) {
            injected = true
            (generatedComponent() as AddWaterEntryPoint)
        }
        // The host must implement BottomNavVisibilityObserver and also be a DashboardScreen, or
        // the cast below fails.
        if (context is BottomNavVisibilityObserver) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement BottomNavVisibilityObserver")
        }
        (listener as DashboardScreen).updateBottomNav(true)
    }


    /**
     * Returns null when the fragment has no base context and the flag is false; otherwise it
     * returns the stored wrapper, creating it first if needed.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !getContextFixDisabled) {
            return null
        }
        ensureComponentManager()
        return componentManager
    }



}
