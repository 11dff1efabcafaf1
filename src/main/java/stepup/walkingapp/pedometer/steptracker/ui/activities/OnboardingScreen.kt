/*
 * Hosts onboarding and performs its own Hilt injection. It builds an activity component on first
 * request, runs the generated injector once when a context becomes available, and hands ViewModel
 * creation to Hilt's activity factory. onCreate inflates a layout with its own nav host and jumps
 * straight to the gender screen when the activity is launched with Lang equal to 1. It also asks
 * the application to load ads unless the premium flag is set.
 */
package stepup.walkingapp.pedometer.steptracker.ui.activities

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.binding.NavHostBindingBase
import locale.wrap
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import app.util.helpers.CommonUtils

class OnboardingScreen : AppCompatActivity(), GeneratedComponentManager<Any> {


    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(wrap(base))
    }


    @Volatile
    private var componentManager: ActivityComponentManager? = null

    private val lock = Any()

    private var injected = false

    init {

        // The injected flag makes injection run once even if the listener fires again. The
        // listener fires during super.onCreate, before the body of onCreate runs.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as OnboardingScreen_GeneratedInjector).injectOnboardingScreen(this)


            }
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()

    }


    /**
     * Creates ViewModels through Hilt's activity factory, which wraps the default factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        val binding = NavHostBindingBase.inflate(layoutInflater)

        setContentView(binding.root)
        CommonUtils.setEdgeToEdge(this)

        val navHostFragment = this.supportFragmentManager
            .findFragmentById(R.id.nav_host_onboard) as NavHostFragment
        val navController = navHostFragment.navController

//        check for language
        val lang=intent.getIntExtra("Lang",0)

        // Any other value, including the default 0 when the extra is missing, leaves the graph at
        // its start destination.
        if (lang==1){
            navController.navigate(R.id.genderFragment)

        }


        val prefs = AppPrefs.sharedPreferences
        if (!prefs.getBoolean("isPremiumAccount", false)) {
            (application as BaseApp).loadAds()

        }

    }
}
