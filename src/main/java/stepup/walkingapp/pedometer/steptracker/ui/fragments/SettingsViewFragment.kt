package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.QueryProductDetailsParams
import dagger.hilt.android.AndroidEntryPoint
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.dialogs.ShareScreenFragment
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import settings.ThemeSwitchListener
import ui.adapter.StyledSpinnerAdapter
import prefs.AppPrefs
import listeners.SettingsClickListener2
import listeners.ViewBinder
import listeners.WeightType
import app.util.helpers.CommonUtils
import app.ads2.AnalyticsHolder
import app.ads2.AppTheme
import app.ads2.BillingManager
import app.ads2.BillingUpdatesListener
import app.ads2.DataBindingDialog
import viewmodels.ShareScreenViewModel

/**
 * Settings screen for step goal, weights, color theme, day/night mode, language and the ad-removal
 * purchase. It receives billing callbacks as the BillingManager listener.
 */
@AndroidEntryPoint
class SettingsViewFragment : Fragment(), BillingUpdatesListener {

    private lateinit var optionsSpinner: Spinner
    lateinit var stepGoalText: TextView
    lateinit var currentWeightText: TextView
    lateinit var targetWeightText: TextView
    private lateinit var removeAds: TextView
    private lateinit var purpleCheckbox: CheckBox
    private lateinit var dodgerblueCheckbox: CheckBox
    private lateinit var lightseagreenCheckbox: CheckBox
    private lateinit var redCheckbox: CheckBox
    private lateinit var orangeredCheckbox: CheckBox
    lateinit var imageView: ImageView

    val viewModel by viewModels<ShareScreenViewModel>()

    /**
     * This is registered as a property initializer because registerForActivityResult must run
     * before the fragment is created. Calling it later, for example from a click, throws.
     */
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    @JvmField
    val logTag = "SettingsFragment"
    private var selectedThemeId: Int? = null

    /**
     * These four values are read once, when the fragment instance is constructed. A view recreated
     * on the same instance keeps showing the values from that moment, not later saves.
     */
    private val stepsTarget = AppPrefs.getStepsTarget("STEPSTARGET", 6000)
    private val weightGoal = AppPrefs.getFloat("WEIGHTGOAL", 0f)
    private val initialWeight = AppPrefs.getFloat("INITIALWEIGHT", 80f)
    private val weightUnitType = AppPrefs.getWeightUnitType("CURRENTWEIGHTYPE", "KG")
    var currentUnit = "KG"

    var bottomSheet: DataBindingDialog? = null
    @JvmField
    var goalStepsSheet: DataBindingDialog? = null
    lateinit var billingManager: BillingManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.settings_fragment, container, false)

        AnalyticsHolder.analytics.logEvent("settings_screen", null)

        stepGoalText = view.findViewById(R.id.step_goal_tv)
        currentWeightText = view.findViewById(R.id.current_weight_tv)
        targetWeightText = view.findViewById(R.id.target_weight_tv)

        removeAds = view.findViewById(R.id.remove_ads_setting)

        val mySwitch: Switch = view.findViewById(R.id.switchThemeid)

        removeAds.setOnClickListener {
            launchPurchase()
        }

        val pref = requireContext().getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
        val currentThemeRes = pref.getInt("current_theme", R.style.Theme_Light1)
        // A stored theme resource that matches no AppTheme falls back to LIGHT1, so exactly one
        // checkbox is still checked below.
        val selectedAppTheme = AppTheme.values().firstOrNull { it.styleRes == currentThemeRes } ?: AppTheme.LIGHT1

        // The check states below match on the enum constant's name as a string. Renaming a
        // constant leaves every checkbox unchecked, with no error.
        purpleCheckbox = view.findViewById(R.id.purple_checkboxTheme)
        dodgerblueCheckbox = view.findViewById(R.id.dodgerblue_checkboxTheme)
        lightseagreenCheckbox = view.findViewById(R.id.lightseagreen_checkboxTheme)
        redCheckbox = view.findViewById(R.id.red_checkboxTheme)
        orangeredCheckbox = view.findViewById(R.id.orangered_checkboxTheme)
        imageView = view.findViewById(R.id.setting_day_night_imagev)

// Ensure only the correct checkbox is checked based on the selected app theme
        when (selectedAppTheme.toString()) {
            "LIGHT1" -> {

                purpleCheckbox.isChecked = true
                dodgerblueCheckbox.isChecked = false
                lightseagreenCheckbox.isChecked = false
                redCheckbox.isChecked = false
                orangeredCheckbox.isChecked = false
            }
            "LIGHT2" -> {

                purpleCheckbox.isChecked = false
                dodgerblueCheckbox.isChecked = true
                lightseagreenCheckbox.isChecked = false
                redCheckbox.isChecked = false
                orangeredCheckbox.isChecked = false
            }
            "LIGHT3" -> {

                purpleCheckbox.isChecked = false
                dodgerblueCheckbox.isChecked = false
                lightseagreenCheckbox.isChecked = true
                redCheckbox.isChecked = false
                orangeredCheckbox.isChecked = false
            }
            "LIGHT4" -> {

                purpleCheckbox.isChecked = false
                dodgerblueCheckbox.isChecked = false
                lightseagreenCheckbox.isChecked = false
                redCheckbox.isChecked = true
                orangeredCheckbox.isChecked = false
            }
            "LIGHT5" -> {

                purpleCheckbox.isChecked = false
                dodgerblueCheckbox.isChecked = false
                lightseagreenCheckbox.isChecked = false
                redCheckbox.isChecked = false
                orangeredCheckbox.isChecked = true
            }

        }

        // A missing key reads as "dark". The "" branch runs only when an empty string was actually
        // stored. Any other value leaves the switch and image at their layout defaults.
        val themeMode = AppPrefs.sharedPreferences.getString("themeMode", "dark") ?: "dark"


        when (themeMode) {
            "dark" -> {
                mySwitch.isChecked = true
                mySwitch.invalidate()
                imageView.setImageResource(R.drawable.night_image)
                imageView.invalidate()
            }
            "light" -> {
                mySwitch.isChecked = false
                mySwitch.invalidate()
                imageView.setImageResource(R.drawable.day_image)
                imageView.invalidate()
            }

            "" -> {

                val uiMode = context?.resources?.configuration?.uiMode
                // The mask keeps only the night bits. For example, a night-mode normal-screen
                // uiMode of 0x21 masked with 0x30 gives 0x20, which is UI_MODE_NIGHT_YES. A null
                // context leaves this null and falls to the else branch.
                val currentNightMode = uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                Log.d(logTag, "UI Mode: $uiMode")
                Log.d(logTag,"Current Night Mode: $currentNightMode" )
                when (currentNightMode) {
                    Configuration.UI_MODE_NIGHT_NO -> {

                        Log.d("CurrentNightMode", "Night mode is not active")
                        context?.resources?.configuration
                        mySwitch.isChecked = false
                        imageView.setImageResource(R.drawable.day_image)
                        imageView.invalidate()
                    }
                    Configuration.UI_MODE_NIGHT_YES -> {

                        Log.d("CurrentNightMode", "Night mode is active")
                        mySwitch.isChecked = true
                        imageView.setImageResource(R.drawable.night_image)
                        mySwitch.invalidate()
                        imageView.invalidate()
                    }

                    // Undefined mode turns the switch off but leaves the image at its layout
                    // default.
                    Configuration.UI_MODE_NIGHT_UNDEFINED -> {

                        Log.d("CurrentNightMode", "Night mode is undefined")
                        mySwitch.isChecked = false
                        mySwitch.invalidate()
                    }

                    else -> {
                        Log.d("CurrentNightMode", "Unexpected night mode value: $currentNightMode")
                    }
                }

            }
        }



        // This listener is attached only after the initial isChecked is set above. Attaching it
        // earlier would make opening the screen save a mode and switch day/night.
        mySwitch.setOnCheckedChangeListener(ThemeSwitchListener(this, 1))

        CommonUtils.setTextOrHide(
            stepGoalText, "$stepsTarget"
        )

        // Weights are stored in kilograms and converted only for "LBS". Any other unit string
        // shows the raw kilogram value with that unit's label.
        val targetWeight = if (weightUnitType == "KG") weightGoal.toDouble() else if (weightUnitType == "LBS") CommonUtils.kilogramsToPounds(weightGoal.toDouble()) else weightGoal.toDouble()
        CommonUtils.setTextOrHide(
            targetWeightText, "${CommonUtils.formatLocalNumber(targetWeight, requireContext())} $weightUnitType"
        )

        val currWeight = if (weightUnitType == "KG") initialWeight.toDouble() else if (weightUnitType == "LBS") CommonUtils.kilogramsToPounds(initialWeight.toDouble()) else initialWeight.toDouble()

        CommonUtils.setTextOrHide(
            currentWeightText, "${CommonUtils.formatLocalNumber(currWeight, requireContext())} $weightUnitType"
        )

        view.findViewById<ConstraintLayout>(R.id.stepgoal_frame).setOnClickListener(SettingsClickListener2(this, 0))
        view.findViewById<ConstraintLayout>(R.id.targetweight_frame).setOnClickListener {
            showBottomSheet(WeightType.Target)

        }

        view.findViewById<ConstraintLayout>(R.id.currentweight_frame).setOnClickListener {
            showBottomSheet(WeightType.Current)
        }

        view.findViewById<ConstraintLayout>(R.id.share_frame).setOnClickListener {

            viewModel.onSubmitClick()
        }
        // Share asked for: the share-your-stats dialog opens once per request.
        viewModel.shareRequested.observe(viewLifecycleOwner) { requested ->
            if (requested) {
                viewModel.shareRequested.value = false
                ShareScreenFragment().show(childFragmentManager, null)
            }
        }

        view.findViewById<ConstraintLayout>(R.id.pp_frame).setOnClickListener(SettingsClickListener2(this, 4))
        view.findViewById<FrameLayout>(R.id.instruction_frame).setOnClickListener(SettingsClickListener2(this, 6))

        view.findViewById<ConstraintLayout>(R.id.watertracker_frame).setOnClickListener {

            NavigationUtils.openDrinkWaterLogScreenAnim(requireContext())
        }
        view.findViewById<ConstraintLayout>(R.id.stepgoal_framek).setOnClickListener {

            NavigationUtils.openStepGoalAchieverScreenAnim(requireContext())
        }

        // removeAds is wired before this assignment, but it cannot be clicked until the view is
        // returned, so billingManager is always set before launchPurchase runs.
        billingManager = BillingManager(requireActivity(), this)


        Log.d(logTag, "onCreateView: ActivityRecreateStatus = 0 ")

        optionsSpinner = view.findViewById(R.id.lang_sp)

        //String array is initialized
        val optionsInArray = arrayOf(
            getString(R.string.english),
            getString(R.string.spanish),
            getString(R.string.turkish),
            getString(R.string.japanese),
            getString(R.string.korean),
            getString(R.string.mandarin),
            getString(R.string.russian),
            getString(R.string.indonesian),
            getString(R.string.malay),
            getString(R.string.italian),
            getString(R.string.french),
            getString(R.string.arabic)

        )

        // Spinner adapter is initialized
        val arrayAdapter = StyledSpinnerAdapter(requireActivity(), optionsInArray)

        // Applying the adapter to spinner
        optionsSpinner.adapter = arrayAdapter

        // A missing stored language defaults to "en".
        val sharedPref = requireActivity().getSharedPreferences("lang", Context.MODE_PRIVATE)
        val previouslySelectedLanguageCode = sharedPref.getString("language", "en") ?: "en"
        Log.d(
            "LocaleManager", "Retrieved language: $previouslySelectedLanguageCode"
        )

        val languageCodes = mapOf(
            "en" to getString(R.string.english),
            "es" to getString(R.string.spanish),
            "tr" to getString(R.string.turkish),
            "ja" to getString(R.string.japanese),
            "ko" to getString(R.string.korean),
            "zh" to getString(R.string.mandarin),
            "ru" to getString(R.string.russian),
            "in" to getString(R.string.indonesian),
            "ms" to getString(R.string.malay),
            "it" to getString(R.string.italian),
            "fr" to getString(R.string.french),
            "ar" to getString(R.string.arabic)

        )

        Log.d(logTag, "previouslySelectedLanguageCode: $previouslySelectedLanguageCode")

        // A value of -1 means the stored code has no entry in languageCodes. The spinner then
        // keeps its default first item.
        var selectedLanguage = -1
        for (i in optionsInArray.indices) {
            val languageName = optionsInArray[i]
            val expectedLanguageCode = languageCodes[previouslySelectedLanguageCode]

            // Matching uses the localized display name, not the position. If two names were equal,
            // the first index would win.
            if (expectedLanguageCode != null && expectedLanguageCode.equals(languageName, ignoreCase = true)) {
                selectedLanguage = i
                break
            }
        }

        //// Applying the adapter to spinner
        optionsSpinner.apply {
            adapter = arrayAdapter
            if (selectedLanguage != -1) {
                setSelection(selectedLanguage)
            }
        }


        // The first callback comes from the initial selection and is skipped
        var isFirstSelection = true
        optionsSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (isFirstSelection) {
                    isFirstSelection = false
                    return
                }

                val selectedLanguage1 = optionsInArray[position]

                // Log the selected language name
                Log.d("LocaleManager", "Selected language1: $selectedLanguage1")

                // The locale code is chosen by the display string, so optionsInArray and this when
                // must use the same string resources. A name with no branch is silently ignored.
                when (selectedLanguage1) {
                    getString(R.string.english) -> {
                        LocaleManager.setLocale(requireContext(), "en")  // Set English as the locale
                    }
                    getString(R.string.spanish) -> {
                        LocaleManager.setLocale(requireContext(), "es")  // Set Spanish as the locale
                    }
                    getString(R.string.turkish) -> {
                        LocaleManager.setLocale(requireContext(), "tr")  // Set Turkish as the locale
                    }
                    getString(R.string.japanese) -> {
                        LocaleManager.setLocale(requireContext(), "ja")  // Set Japanese as the locale
                    }
                    getString(R.string.korean) -> {
                        LocaleManager.setLocale(requireContext(), "ko")  // Set Korean as the locale
                    }
                    getString(R.string.mandarin) -> {
                        LocaleManager.setLocale(requireContext(), "zh")  // Set Mandarin as the locale
                    }
                    getString(R.string.russian) -> {
                        LocaleManager.setLocale(requireContext(), "ru")  // Set Russian as the locale
                    }
                    getString(R.string.indonesian) -> {
                        LocaleManager.setLocale(requireContext(), "in")  // Set Indonesian as the locale
                    }
                    getString(R.string.malay) -> {
                        LocaleManager.setLocale(requireContext(), "ms")  // Set Malay as the locale
                    }
                    getString(R.string.italian) -> {
                        LocaleManager.setLocale(requireContext(), "it")  // Set Italian as the locale
                    }
                    getString(R.string.french) -> {
                        LocaleManager.setLocale(requireContext(), "fr")  // Set French as the locale
                    }
                    getString(R.string.arabic) -> {
                        LocaleManager.setLocale(requireContext(), "ar")  // Set Arabic as the locale
                    }

                }
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
                // No action needed when nothing is selected
            }
        }

        // Only one theme checkbox stays checked; checking one applies its theme
        val themeCheckboxes = arrayOf(
            purpleCheckbox,
            dodgerblueCheckbox,
            lightseagreenCheckbox,
            redCheckbox,
            orangeredCheckbox
        )
        // Listeners are attached after the initial check states are set, so restoring the saved
        // theme does not trigger applyNestedTheme.
        for (checkbox in themeCheckboxes) {
            checkbox.setOnCheckedChangeListener { _, isChecked ->

                if (isChecked) {
                    for (other in themeCheckboxes) {
                        if (other != checkbox) {
                            // Unchecking the others calls their listeners with isChecked false,
                            // which do nothing, so there is no recursion. Unchecking the current
                            // box directly leaves none checked and applies nothing.
                            other.isChecked = false
                        }
                    }
                    selectedThemeId = checkbox.id

                    applyNestedTheme()
                }
            }
        }

        return view
    }

    override fun onResume() {

        // restartToDashboard sets this flag back to false before leaving the screen.
        super.onResume()
        (requireActivity().application as BaseApp).appOpener.adPending = true

    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        super.onConfigurationChanged(newConfig)
    }

    /**
     * Applies the theme for the checked color box, if any, and then always restarts the dashboard
     * so it takes effect. Each call logs an analytics event, even when selectedThemeId is null.
     */
    private fun applyNestedTheme() {
        AnalyticsHolder.analytics.logEvent("color_theme_changed", null)

        when (selectedThemeId) {
            R.id.purple_checkboxTheme -> {
                Log.d(logTag, "changeNestedTheme: purple_checkboxTheme true")
                CommonUtils.applyTheme(requireContext(), AppTheme.LIGHT1)
            }

            R.id.dodgerblue_checkboxTheme -> {
                Log.d(logTag, "changeNestedTheme: dodgerblue_checkboxTheme true")
                CommonUtils.applyTheme(requireContext(), AppTheme.LIGHT2)
            }

            R.id.lightseagreen_checkboxTheme -> {
                Log.d(logTag, "changeNestedTheme: lightseagreen_checkboxTheme true")
                CommonUtils.applyTheme(requireContext(), AppTheme.LIGHT3)
            }

            R.id.red_checkboxTheme -> {
                Log.d(logTag, "changeNestedTheme: red_checkboxTheme true")
                CommonUtils.applyTheme(requireContext(), AppTheme.LIGHT4)
            }

            R.id.orangered_checkboxTheme -> {
                Log.d(logTag, "changeNestedTheme: orangered_checkboxTheme true")
                CommonUtils.applyTheme(requireContext(), AppTheme.LIGHT5)
            }
        }

        restartToDashboard()
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * A theme takes effect only when an activity is created. So a fresh DashboardScreen is started
     * on a cleared stack and the current activity is finished.
     */
    private fun restartToDashboard() {

        (requireActivity().application as BaseApp).appOpener.adPending = false
        val intent = Intent(requireActivity(), DashboardScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * Each call replaces the bottomSheet reference with a new dialog, shown under an empty tag.
     */
    fun showBottomSheet(tall: WeightType) {

        bottomSheet = DataBindingDialog(R.layout.fragment_tall, ViewBinder(1, tall, this))
        bottomSheet?.show(childFragmentManager, "")

    }

    fun launchPurchase() {
        val manager = billingManager
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(manager.productId)
            .setProductType(BillingClient.ProductType.INAPP)
            .build()
        val queryParams = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()
        // The callback runs asynchronously, so the log below runs before any result arrives. A
        // non-OK response or an empty product list does nothing and shows nothing to the user.
        // Only the first returned product is used.
        manager.billingClient.value.queryProductDetailsAsync(queryParams) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetailsList[0])
                    .build()

                val billingParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(listOf(productDetailsParams))
                    .build()

                manager.billingClient.value.launchBillingFlow(manager.context as FragmentActivity, billingParams)
            }
        }
        Log.d(logTag, "onBillingClientReady: ")
    }

}
