/*
 * Shows the launch screen while a Firebase user is made ready, then moves the app on to the next
 * screen. onCreate installs the system splash and picks one of two layouts from a stored flag. It
 * animates that layout, tints its progress bar, shows a random quote, sets animation flags in
 * AppPrefs and registers itself on BaseApp. With no current user it signs in anonymously through
 * SignInCompleteListener; otherwise SplashPremiumRecheck runs on the IO dispatcher. onUserReady
 * hands over to BaseApp on the UI thread, and openNextScreen picks the next activity from a value
 * read when the object was built.
 */
package stepup.walkingapp.pedometer.steptracker.ui.activities

import android.content.Context
import android.os.Bundle
import android.graphics.PorterDuff
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import app.ads2.AnalyticsHolder
import app.startup.SignInCompleteListener
import app.startup.SplashPremiumRecheck
import com.google.firebase.auth.FirebaseAuth
import app.binding.AbstractImageProgressBinding
import app.binding.AbstractProgressRowBinding
import firestore.LogOwner
import interfaces.ActivityMarker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import locale.wrap
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import prefs.AppPrefs

class SplashScreen : AppCompatActivity(), ActivityMarker, GeneratedComponentManager<Any> {

    @JvmField
    val logTag: String = "SplashActivity"
    /**
     * Read once when the activity object is constructed, so openNextScreen does not see later
     * changes to this pref. A missing key reads as 0.
     */
    private val firstTimeDashBoardScreen: Int =
        AppPrefs.sharedPreferences.getInt("FirstTimeDashBoardScrren", 0)
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var firebaseAuth: FirebaseAuth

    private val componentLock = Any()
    private var componentInjected = false


    /**
     * Only one of the two bindings is inflated per onCreate, depending on the layout flag; the
     * other stays uninitialized and must not be touched.
     */
    private lateinit var binding_firstopen: AbstractProgressRowBinding

    private lateinit var binding: AbstractImageProgressBinding




    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * componentInjected stops generatedComponent() from running a second time if the m callback fires again.
     */
    init {
        // Injects the component once a context is available
        addOnContextAvailableListener {
            if (!componentInjected) {
                componentInjected = true
                generatedComponent()
            }
        }
    }



    /**
     * newBase is passed through wrap before it is attached, so every later resource lookup goes
     * through the returned context.
     */
    override fun attachBaseContext(newBase: Context) {
        val updatedContext = wrap(newBase)

        super.attachBaseContext(updatedContext)
    }

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    @Volatile
    private var componentOwner: ActivityComponentManager? = null



    /**
     * Double-checked locking: the first caller builds the ActivityComponentManager under
     * componentLock, and later calls skip the lock and delegate to the same manager.
     */
    override fun generatedComponent(): Any {
        if (componentOwner == null) {
            synchronized(componentLock) {
                if (componentOwner == null) {
                    componentOwner = ActivityComponentManager(this)
                }
            }
        }
        return componentOwner!!.generatedComponent()
    }

    /**
     * Wraps the default factory with Hilt's activity factory so ViewModels obtained here can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The API 31+ splash is used on API 31 and above, the compat one below; either one runs
        // before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)


        // Set on every launch; apply() writes asynchronously, so the in-memory value changes at
        // once.
        AppPrefs.editor.putBoolean("StepsNumberAnimationStatus", true).apply()

        val welcomePrefs = AppPrefs.sharedPreferences

        val quoteArray = resources.getStringArray(R.array.motivational_quotes)
        // random() throws NoSuchElementException if the quote array is empty.
        val getRandomQuote = quoteArray.random()

        val wallpapers = listOf(
            R.drawable.wallpaper_1,
            R.drawable.wallpaper_2,
            R.drawable.wallpaper_3,
            R.drawable.wallpaper_4,
            R.drawable.wallpaper_5,
            R.drawable.wallpaper_6
        )




        // The key is the literal "true" with default true, so until something stores false the
        // first-open layout is used. Each branch ends with its label view, which receives the
        // quote below.
        val textViewForQuotes: TextView = if (welcomePrefs.getBoolean("true",true)) {

            binding_firstopen =
                AbstractProgressRowBinding.inflate(layoutInflater)
            setContentView(binding_firstopen.root)

            val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_splash)
            binding_firstopen.rootLayout.startAnimation(animation)
            val decorView = window
            // Added after setContentView, so it affects the window already showing this layout.
            decorView.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            AnalyticsHolder.analytics.logEvent("splash_screen", null)
            val zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
            binding_firstopen.icon.startAnimation(zoomInAnim)
            val progressBar: ProgressBar = binding_firstopen.horizontalProgressBar
            // SRC_IN keeps the drawable's shape and alpha and replaces its colour with the given
            // one.
            progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.blue_8153EA
                ),
                PorterDuff.Mode.SRC_IN
            )
            binding_firstopen.label
        } else {
            binding = AbstractImageProgressBinding.inflate(
                layoutInflater
            )
            setContentView(binding.root)

            // Only this branch shows a wallpaper, one of the six drawables chosen at random on
            // each launch.
            val randomWallpaper = wallpapers.random()
            binding.icon.setImageResource(randomWallpaper)

            val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in_splash)
            binding.rootLayout.startAnimation(animation)
            val decorView = window
            decorView.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            AnalyticsHolder.analytics.logEvent("splash_screen", null)
            val zoomInAnim = AnimationUtils.loadAnimation(this, R.anim.zoom_in)
            binding.icon.startAnimation(zoomInAnim)
            val progressBar: ProgressBar = binding.horizontalProgressBar
            progressBar.indeterminateDrawable.setColorFilter(
                ContextCompat.getColor(
                    this,
                    R.color.blue_8153EA
                ),
                PorterDuff.Mode.SRC_IN
            )
            binding.label
        }


        textViewForQuotes.text = getRandomQuote

        AppPrefs.editor.putBoolean("stepAndBmiAnimationStatusFlag", true).apply()
        AppPrefs.editor.putBoolean("bmiAnimationStatusFlag",true).apply()
        (application as BaseApp).splashScreen = this

        // [START initialize_auth]
        firebaseAuth = FirebaseAuth.getInstance()
        // The same LogOwner instance is handed to whichever sign-in path runs.
        val firestoreManager = LogOwner()
        // Both paths end in onUserReady: a new user after the anonymous sign-in completes, a known
        // one after its data is synced. The listener is not bound to this activity, so the callback
        // still fires if the activity stops.
        val currentUser = firebaseAuth.currentUser
        if (currentUser == null) {
            firebaseAuth.signInAnonymously().addOnCompleteListener(SignInCompleteListener(this, firestoreManager))
        } else {
            // This is a new standalone scope, not a lifecycle scope, so finishing the activity
            // does not cancel the recheck. The cast gives the block the suspend lambda type that
            // launch expects.
            CoroutineScope(Dispatchers.IO).launch(block = SplashPremiumRecheck(firestoreManager, this, null)
                    as suspend CoroutineScope.() -> Unit)
        }
        // [END initialize_auth]

    }

    /** Called once the user is signed in: the app moves on from the splash (on the main thread). */
    fun onUserReady() {
        // The callback may arrive on the IO dispatcher, so the handover is posted to the main
        // thread.
        runOnUiThread { (application as BaseApp).showNextScreen() }
    }

    /** Opens onboarding on the first run and the dashboard once onboarding is done, then closes. */
    fun openNextScreen() {
        // A stored value of 0 opens OnboardingScreen; any other value, e.g. 1, opens
        // DashboardScreen.
        val next = if (firstTimeDashBoardScreen == 0) OnboardingScreen::class.java else DashboardScreen::class.java
        startActivity(Intent(this, next))
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }


}
