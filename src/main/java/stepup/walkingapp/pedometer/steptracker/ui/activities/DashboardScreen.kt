package stepup.walkingapp.pedometer.steptracker.ui.activities

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.ImageButton
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import app.startup.BaseHiltActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.auth.FirebaseAuth
import app.binding.MainNavBaseBinding
import listeners.BottomNavVisibilityObserver
import locale.wrap
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import app.ads2.AppTheme
import app.util.helpers.CommonUtils.Companion.currentTimeSlot
import app.util.helpers.CommonUtils.Companion.hide
import app.util.helpers.CommonUtils.Companion.setEdgeToEdge
import app.util.helpers.CommonUtils.Companion.show
import viewmodels.ShareScreenViewModel
import java.util.Date

/**
 * Hosts the dashboard navigation graph, the bottom navigation bar, the settings and cards buttons,
 * and a banner ad that is shown only to non-premium users.
 */
class DashboardScreen : BaseHiltActivity(), View.OnClickListener, BottomNavVisibilityObserver {
    private lateinit var binding: MainNavBaseBinding
    private lateinit var navController: NavController
    private lateinit var adView: AdView
    @get:JvmName("sharedViewModel")
    private val viewModel: ShareScreenViewModel by viewModels()
    private val logTag = "DashboardActivity"

    /**
     * Read once when the activity is constructed. If the premium flag changes later, this instance
     * keeps the old value until it is recreated.
     */
    private val isPremiumAccount = AppPrefs.sharedPreferences.getBoolean("isPremiumAccount", false)

    fun getViewModel(): ShareScreenViewModel {
        return viewModel
    }

    /**
     * May be called before onCreate assigns binding, so the call is logged and ignored then.
     * bottomNavDash is hidden in both branches; only bottomNavigationBarX is toggled.
     */
    override fun updateBottomNav(hidden: Boolean) {
        if (::binding.isInitialized) {
            if (hidden) {
                hide(binding.bottomNavDash)
                hide(binding.bottomNavigationBarX)
            } else {
                hide(binding.bottomNavDash)
                show(binding.bottomNavigationBarX)
            }
        } else {
            Log.w(logTag, "Binding is not initialized yet in onBottomNavChanged")
        }
    }

    /**
     * Needs onCreate to have run, because adView and binding are lateinit. Each call requests a
     * fresh ad, and onStart calls this on every return to the foreground.
     */
    fun updateAdVisibility() {
        if (BaseApp.connected && !isPremiumAccount) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            show(binding.adFrame)
        } else {
            hide(binding.adFrame)
        }
    }

    /**
     * Starts every step query the screens read: today's total, the current time slot, the step
     * difference, totals for 7/14/30/365 days and averages for 7/30/365 days.
     */
    fun refreshData(){

        Log.d(logTag, "update: ")
        viewModel.fetchAndStoreStepCount(Date().toString())
        viewModel.fetchAndStoreSlotSteps(Date().toString(),currentTimeSlot())
        viewModel.fetchAndStoreSteps(14)
        viewModel.fetchAndStoreStepDifference()

        viewModel.fetchAndStoreSteps(7)
        viewModel.fetchAndStoreSteps(30)
        viewModel.fetchAndStoreSteps(365)

        viewModel.fetchAndStoreAverageSteps(7)
        viewModel.fetchAndStoreAverageSteps(30)
        viewModel.fetchAndStoreAverageSteps(365)

    }

    /**
     * Wraps the context before the activity uses it, so resources resolve in the chosen locale.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(wrap(base))
    }

    companion object {

        private const val DEFAULT_VALUE = 0
        /**
         * Fades the button out over 200 ms, then snaps its alpha back to 1, so it flashes rather
         * than staying hidden.
         */
        fun fadeOut(buttonView: ImageButton) {
            buttonView.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    buttonView.alpha = 1f
                }
                .start()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no theme is saved, Theme_Light1 is used. If an id is saved that matches no AppTheme
        // entry, LIGHT1 is used. The theme is set before the views are inflated, so they use it.
        val prefs = getSharedPreferences("theme_prefs", MODE_PRIVATE)
        val themeId = prefs.getInt("current_theme", R.style.Theme_Light1)
// Find matching AppTheme enum based on saved value
        val appTheme = AppTheme.entries.find { it.styleRes == themeId } ?: AppTheme.LIGHT1
        setTheme(appTheme.styleRes)
        binding = MainNavBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setEdgeToEdge(this)
        // Replaces every system UI flag with HIDE_NAVIGATION alone.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                )
        FirebaseAuth.getInstance()
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_dashboard) as NavHostFragment
        navController = navHostFragment.navController
        val graph =
            navController.navInflater.inflate(R.xml.dashboard_nav_graph)
        navController.setGraph(graph, null)

        adView = AdView(this)

        if (!isPremiumAccount) {
            adView.adUnitId = getString(R.string.Banner)

            binding.adFrame.addView(adView)
            // Banner width in dp: the ad view's width, or the screen width while it is not laid out yet
            val display = windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)
            val density = outMetrics.density
            val adWidthPixels = adView.width.toFloat()
            // The view was only just created, so its width is 0 here and the screen width is used.
            // For example, 1080 px at density 2.75 gives 392 dp.
            val adWidth =
                ((if (adWidthPixels == 0f) outMetrics.widthPixels.toFloat() else adWidthPixels) / density).toInt()
            adView.adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth)
        } else {
            Log.d(logTag, "onCreate: This is a Premium Account")
            binding.adFrame.visibility = View.GONE
        }

        binding.settingsBtn.setOnClickListener(this)
        binding.movetocardfragmentImgbtnId.setOnClickListener(this)
        binding.bottomNavigationBarX.setOnClickListener(this)

         // The item is selected before the listener is attached, so this first selection does not
         // trigger navigation.
         binding.bottomNavigationBarX.selectedItemId = R.id.home_menu_id

            // Each item navigates only when it is not already the current destination. Returning
            // true marks the item as selected either way.
            binding.bottomNavigationBarX.setOnItemSelectedListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.home_menu_id -> {
                        if (navController.currentDestination?.id == R.id.dashboardFragment) true
                        else {
                            navController.navigate(R.id.dashboardFragment)
                            true
                        }
                    }
                    R.id.progress_menu_id -> {
                            if (navController.currentDestination?.id == R.id.statsFragment) true
                            else {
                                navController.navigate(R.id.statsFragment)
                                true
                            }
                        }


                    R.id.goals_menu_id -> {
                        Log.d(logTag, "Current fragment1: ${navController.currentDestination?.id}")
                        if (navController.currentDestination?.id == R.id.goalsFragment1) true else {

                            navController.navigate(R.id.goalsFragment1)
                            true
                        }
                    }
                    R.id.challenges_menu_id -> {
                        if (navController.currentDestination?.id == R.id.challengesFragment) true else {
                            navController.navigate(R.id.challengesFragment)
                            true
                        }
                    }
                    R.id.recovery_menu_id -> {
                        if (navController.currentDestination?.id == R.id.recoveryFragment) true else {
                            navController.navigate(R.id.recoveryFragment)

                            true
                        }
                    }
                    else -> false
                }
            }

        refreshData()
    }


    override fun onStart() {
        super.onStart()
        updateAdVisibility()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            binding.movetocardfragmentImgbtnId.id -> {
                fadeOut(binding.movetocardfragmentImgbtnId)

                // Cards can be opened only from the dashboard or settings. popUpTo is
                // non-inclusive, so the current destination stays on the back stack below cards.
                if (navController.currentDestination?.id == R.id.dashboardFragment || navController.currentDestination?.id == R.id.settingsFragment)
                    navController.navigate(
                        R.id.cardsFragment,
                        null,
                        navOptions {
                            // currentDestination is non-null here because the condition above
                            // matched its id.
                            popUpTo(navController.currentDestination!!.id) {}
                        }
                    )
            }
            binding.settingsBtn.id -> {
                fadeOut(binding.settingsBtn)

                // Settings can be opened only from the dashboard or cards, with the same
                // non-inclusive popUpTo.
                if (navController.currentDestination?.id == R.id.dashboardFragment || navController.currentDestination?.id == R.id.cardsFragment
                )
                    navController.navigate(
                        R.id.settingsFragment,
                        null,
                        navOptions {
                            popUpTo(navController.currentDestination!!.id) {}
                        }
                    )
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Ad lifecycle calls are made only while BaseApp.connected is true, in resume, pause and
        // destroy alike.
        if (BaseApp.connected) {
            adView.resume()
        }
    }

    override fun onPause() {
        if (BaseApp.connected) {
            adView.pause()
        }
        super.onPause()
    }

    override fun onDestroy() {
        if (BaseApp.connected) {
            adView.destroy()
        }
        super.onDestroy()

        // Runs after super.onDestroy. It pops the back stack down to settingsFragment if that is
        // present, keeping settingsFragment itself.
        val isPopped = navController.popBackStack(R.id.settingsFragment, false)
        if (isPopped) {
            Log.d(logTag, "SettingsFragment found in backStack")
        } else {
            Log.d(logTag, "SettingsFragment not found in backStack, navigate manually")


        }
    }

}
