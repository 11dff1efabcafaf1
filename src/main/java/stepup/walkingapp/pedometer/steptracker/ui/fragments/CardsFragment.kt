/*
 * Builds a dashboard of cards for water intake, weight progress, steps and sleep, plus an optional
 * ad slot, and routes taps to other navigation destinations. The water and weight cards read their
 * values from AppPrefs each time updateWaterUi or updateWeightUi runs. The water goal dialogs
 * write WATERTARGET and GLASS_SIZE back to preferences and then call updateWaterUi again. In
 * onCreateView the fragment registers itself as the app-open ad manager's featureFlags so that
 * showAds and hideAds can toggle its ad views, and onDestroyView removes that registration only if
 * it still points here. Every navigation goes through navigateIfCurrent, which acts only while
 * cardsFragment is the current destination.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import app.ads2.AdsManager
import app.ads2.AnalyticsHolder
import app.ads2.DataBindingDialog
import adutils.AdStore
import app.ads2.AppOpenManager
import callbacks.FeatureFlags
import app.binding.AbstractWaterTrackerBinding
import app.model.WeightEntry
import app.util.helpers.animateProgress
import app.util.helpers.colorTextAfterChar
import app.util.helpers.formatFullDateShort
import app.util.helpers.formatLocalNumber
import app.util.helpers.hide
import app.util.helpers.kilogramsToPounds
import app.util.helpers.roundToDecimals
import app.util.helpers.setDrawable
import app.util.helpers.setTextOrHide
import app.util.helpers.show
import listeners.WeightPickerBinder
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import viewmodels.ShareScreenViewModel
import viewmodels.WaterViewModel
import java.util.Date

/**
 * Implements FeatureFlags so the app-open ad manager can call showAds and hideAds on this fragment
 * while it is registered.
 */
class CardsFragment : Fragment(), FeatureFlags {

    /**
     * Log tag used by the progress traces in updateWaterUi.
     */
    val TAG = "CardsFragment"
    lateinit var binding: AbstractWaterTrackerBinding
    lateinit var bottomSheet: DataBindingDialog
    var defaultUnit: String? = null
    var perviousTxt: String = ""
    /**
     * Raw COUNTER preference value. updateWaterUi reloads it on each call.
     */
    private var waterCounter: Float = 0f
    /**
     * Assigned only in updateWaterUi. Reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var waterTypeValue: String
    private lateinit var waterTargetValue: String
    private var waterConsumed: Double = 0.0
    private lateinit var goalText: String
    /**
     * Holds the last positive progress percentage computed by updateWaterUi. It is not reset when
     * progress drops back to 0.
     */
    private var waterProgress: Int = 0
    /**
     * Scoped to this fragment, not the activity. It must be assigned before updateWaterUi runs,
     * because updateWaterUi observes and sets its progress.
     */
    private lateinit var viewModelWater: WaterViewModel

    /**
     * Read once when the fragment instance is created, so a premium change during its lifetime
     * does not affect the ad check in onCreateView.
     */
    private val isPremiumAccount = AppPrefs.sharedPreferences.getBoolean("isPremiumAccount", false)
    private var weightUnit: String = "KG"
    /**
     * Activity-scoped, so entries added through addWaterEntry go to the same instance that other
     * fragments of the host activity obtain.
     */
    private val viewModel: ShareScreenViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        binding =
            AbstractWaterTrackerBinding.inflate(inflater, container, false)

        val firebaseAnalytics = AnalyticsHolder.analytics

        firebaseAnalytics.logEvent("cards_screen", null)

        // Registers this fragment as the ad manager's FeatureFlags. The safe cast leaves any other
        // appOpener type untouched, and onDestroyView undoes the registration.
        val baseApp = requireActivity().application as BaseApp
        val appOpenAdManager = baseApp.appOpener
        (appOpenAdManager as? AppOpenManager)?.featureFlags = this

        // This assignment must come before updateWaterUi at the header setup below, which uses
        // viewModelWater.
        viewModelWater =
            ViewModelProvider(this)[WaterViewModel::class.java]

        val animBounceLeft = AnimationUtils.loadAnimation(context, R.anim.bounce_left)
        val topicsHeader: TextView = binding.titleOne
        val tvTitle: TextView = binding.titleTwo

        topicsHeader.startAnimation(animBounceLeft)
        tvTitle.startAnimation(animBounceLeft)

        val textToAnimate = binding.descriptionTwo.text.toString()

        // Typewriter effect: the text is captured once, and the runnable reposts itself every 50
        // ms.
        val mainHandler = Handler(Looper.getMainLooper())
        // Types the description out one character at a time
        mainHandler.post(object : Runnable {
            private var index = 0

            override fun run() {
                // The index runs from 0 through the full length inclusive, so a 10-character text
                // takes 11 posts (about half a second) before the loop stops.
                if (index <= textToAnimate.length) {
                    binding.descriptionTwo.text = textToAnimate.substring(0, index++)
                    mainHandler.postDelayed(this, 50)
                }
            }
        })

        // The wave animation starts only when the background is an AnimatedVectorDrawable. Any
        // other drawable, or null, just logs.
        val background = binding.waveBackground.background
        if (background is AnimatedVectorDrawable) {
            Log.e("AnimationError", "Animation already started ")
            background.start()
        } else {
            // Handle the case when the drawable is not an AnimatedVectorDrawable or is null
            Log.e("AnimationError", "Drawable is not an AnimatedVectorDrawable or is null")
        }

        binding.let {
            val cardsContainer = it.waterTrackerViewBinding
            it.apply {
                // Water Tracking Header
                cardsContainer.cardHeader.leftTrackerImg.setDrawable(R.drawable.ic_water_bg)
                cardsContainer.cardHeader.txtTrackerTitle.setTextOrHide(getString(R.string.track_water_intake))
                cardsContainer.imgProgress.setDrawable(R.drawable.ic_water_glass_progress)

                // Fills the water card from preferences before the goal buttons below are shown or
                // hidden.
                updateWaterUi()

                val sharedPref = AppPrefs.sharedPreferences

                val glassesPlus = cardsContainer.glassPlusId
                val setGoal = cardsContainer.txtSetGoal

                // A stored target of "0", which is also the default, means no goal has been
                // chosen. The card then offers only "set goal" and hides the add-glass button. The
                // elvis operator binds tighter than ==, so a null string is compared as "0".
                if (sharedPref.getString("WATERTARGET", "0") ?: "0" == "0") {
                    setGoal.setTextOrHide(getString(R.string.set_goal))
                    glassesPlus.hide()
                    setGoal.show()
                } else {
                    glassesPlus.show()
                    setGoal.hide()
                }

                val noOfGlass: Int = sharedPref.getFloat("COUNTER", 0f).toInt()

                // The isAdded check skips navigation if the click arrives after the fragment has
                // been detached.
                glassesPlus.setOnClickListener {
                    if (isAdded) {
                        navigateIfCurrent(R.id.action_cardsFragment_to_waterTrackFragment)
                    }
                }

                // Each entry is a goal option. On submit, the first run of digits in the chosen
                // entry becomes WATERTARGET.
                val options: Array<String> = resources.getStringArray(R.array.water)

                // Two-step flow: a list dialog picks the daily goal, then a custom dialog picks
                // the bottle size, and only its Submit button persists anything.
                setGoal.setOnClickListener {
                    val context = requireContext()

                    val alertDialogBuilder = AlertDialog.Builder(context)

                    alertDialogBuilder.setItems(options) { _, which ->
                        val selectedOption = options[which]

                        val dialogView =
                            LayoutInflater.from(context)
                                .inflate(R.layout.custom_dialog_layout, null)

                        val title = dialogView.findViewById<TextView>(R.id.titleOne)
                        title.setTextOrHide(getString(R.string.daily_goal))

                        val currentValueTextView =
                            dialogView.findViewById<TextView>(R.id.addGoalTitle)
                        currentValueTextView.setTextOrHide(getString(R.string.select_water_bottle))
                        val radioGroup = dialogView.findViewById<RadioGroup>(R.id.bottlesRadGroup)

                        // Each preset case writes its fixed label, for example "350 ml", and
                        // rebinds the edit icon. Tapping the icon hides the label and shows the
                        // EditText prefilled with the text before the first space, so "350 ml"
                        // becomes "350".
                        val radioButtonClickListener = View.OnClickListener {
                            when (it.id) {
                                R.id.heartRad1 -> {

                                    val selectedUnitTextView =
                                        dialogView.findViewById<TextView>(
                                            R.id.enteredNumberTextView
                                        )
                                    selectedUnitTextView.setTextOrHide("350 ml")
                                    val editIcon = dialogView.findViewById<ImageView>(R.id.editImage)
                                    editIcon.setOnClickListener {
                                        selectedUnitTextView.setTextOrHide("350 ml")
                                        selectedUnitTextView.visibility = View.GONE

                                        val editText =
                                            dialogView.findViewById<EditText>(R.id.numberEditText)
                                        editText.visibility = View.VISIBLE

                                        // Set initial value to EditText
                                        val initialValue =
                                            selectedUnitTextView.text.toString().split(" ")
                                        if (initialValue.isNotEmpty()) {
                                            val initialValueWithoutUnit = initialValue[0]
                                            editText.setText(initialValueWithoutUnit)
                                        }
                                    }
                                }

                                R.id.heartRad2 -> {

                                    val selectedUnitTextView =
                                        dialogView.findViewById<TextView>(
                                            R.id.enteredNumberTextView
                                        )
                                    selectedUnitTextView.setTextOrHide("500 ml")
                                    val editIcon = dialogView.findViewById<ImageView>(R.id.editImage)
                                    editIcon.setOnClickListener {
                                        selectedUnitTextView.setTextOrHide("500 ml")
                                        selectedUnitTextView.visibility = View.GONE

                                        val editText =
                                            dialogView.findViewById<EditText>(R.id.numberEditText)
                                        editText.visibility = View.VISIBLE

                                        // Set initial value to EditText
                                        val initialValue =
                                            selectedUnitTextView.text.toString().split(" ")
                                        if (initialValue.isNotEmpty()) {
                                            val initialValueWithoutUnit = initialValue[0]
                                            editText.setText(initialValueWithoutUnit)
                                        }
                                    }
                                }

                                R.id.ratio -> {

                                    val selectedUnitTextView =
                                        dialogView.findViewById<TextView>(
                                            R.id.enteredNumberTextView
                                        )
                                    selectedUnitTextView.setTextOrHide("2 Litre")
                                    val editIcon = dialogView.findViewById<ImageView>(R.id.editImage)
                                    editIcon.setOnClickListener {
                                        selectedUnitTextView.setTextOrHide("2 Litre")
                                        selectedUnitTextView.visibility = View.GONE

                                        val editText =
                                            dialogView.findViewById<EditText>(R.id.numberEditText)
                                        editText.visibility = View.VISIBLE

                                        // Set initial value to EditText
                                        val initialValue =
                                            selectedUnitTextView.text.toString().split(" ")
                                        if (initialValue.isNotEmpty()) {
                                            val initialValueWithoutUnit = initialValue[0]
                                            editText.setText(initialValueWithoutUnit)
                                        }
                                    }
                                }

                                else -> {}
                            }
                        }

                        val heartRadioButton1 =
                            dialogView.findViewById<RadioButton>(R.id.heartRad1)

                        heartRadioButton1.setOnClickListener(radioButtonClickListener)

                        val heartRadioButton2 =
                            dialogView.findViewById<RadioButton>(R.id.heartRad2)

                        heartRadioButton2.setOnClickListener(radioButtonClickListener)

                        val ratioRadioButton =
                            dialogView.findViewById<RadioButton>(R.id.ratio)

                        ratioRadioButton.setOnClickListener(radioButtonClickListener)

                        // A RadioButton toggles its checked state before its click listener runs.
                        // A tap therefore fires this listener first, and the click listener above
                        // then overwrites the label and the edit-icon handler with the preset
                        // versions that prefill the EditText.
                        radioGroup.setOnCheckedChangeListener { group, checkedId ->

                            val selectedDefaultRadioButton =
                                group.findViewById<RadioButton>(checkedId)

                            val selectedUnitTextView =
                                dialogView.findViewById<TextView>(R.id.enteredNumberTextView)
                            if (selectedDefaultRadioButton != null) {
                                selectedUnitTextView.text =
                                    selectedDefaultRadioButton.text
                            }

                            val editIcon = dialogView.findViewById<ImageView>(R.id.editImage)
                            editIcon.setOnClickListener {
                                selectedUnitTextView.visibility = View.GONE

                                val editText =
                                    dialogView.findViewById<EditText>(R.id.numberEditText)
                                editText.visibility = View.VISIBLE

                            }
                        }

                        // On Submit, the EditText wins if it is visible; otherwise the checked
                        // radio button's text is used. If nothing is checked, the safe call yields
                        // the string "null", the regex finds no digits, and the glass size falls
                        // back to 0.
                        val dialogBuilder = AlertDialog.Builder(context, R.style.custom_alert)
                            .setView(dialogView)
                            .setPositiveButton(getString(R.string.submit)) { _, _ ->
                                // Retrieve the selected radio button
                                val selectedRadioButton =
                                    radioGroup.findViewById<RadioButton>(radioGroup.checkedRadioButtonId)
                                val editText = dialogView.findViewById<EditText>(R.id.numberEditText)
                                val selectedValue = if (editText.visibility == View.VISIBLE) {
                                    editText.text.toString()
                                } else {
                                    selectedRadioButton?.text.toString()
                                }

                                // Extract numeric value from selectedValue string
                                val numericValueString =
                                    "\\d+(\\.\\d+)?".toRegex()
                                        .find(selectedValue)?.value ?: "0"
                                // Takes the first number, decimals included. A litre amount is
                                // converted to ml when the water unit is ml, so "350 ml" gives
                                // 350.0 and "2 Litre" gives 2000.0, and that number is what
                                // GLASS_SIZE stores.
                                val numericValue = numericValueString.toDouble() *
                                    if (selectedValue.contains("Litre", ignoreCase = true) && AppPrefs.getString("WATER_TYPE", "ml") == "ml") 1000 else 1
                                // Only whole-number digits are taken from the goal option, so an
                                // option such as "2500 ml" stores "2500". An option with no digits
                                // stores "0", which brings back the set-goal state the next time
                                // the view is created.
                                val match = Regex("\\d+").find(selectedOption)
                                val convertedNumber = match?.value ?: "0"
                                val sharedPreferences = AppPrefs.sharedPreferences
                                // The two writes are separate apply calls. apply updates the
                                // in-memory preferences at once, so the reads just below already
                                // see the new values.
                                sharedPreferences.edit().putString("WATERTARGET", convertedNumber)
                                    .apply()
                                sharedPreferences.edit()
                                    .putFloat("GLASS_SIZE", numericValue.toFloat())
                                    .apply()

                                // The refresh runs only while the fragment is attached, since
                                // updateWaterUi needs requireContext and the view lifecycle owner.
                                if (isAdded) {
                                    waterConsumed =
                                        sharedPreferences.getFloat("COUNTER", 0f).toDouble()

                                    waterTargetValue =
                                        sharedPreferences.getString("WATERTARGET", "0") ?: "0"
                                    // updateWaterUi re-reads every water preference itself. Each
                                    // call also adds another observer on the progress LiveData.
                                    updateWaterUi()
                                }
                            }

                        dialogBuilder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        val dialog: AlertDialog = dialogBuilder.create()
                        dialog.show()
                    }
                    val dialog: AlertDialog = alertDialogBuilder.create()
                    dialog.show()
                }

            }
        }

        // Track Weight Header
        binding.let { it ->
            val waterCardContainer = it.waterTrackerLayoutBinding

            waterCardContainer.apply {
                // The progress text and goal line set in this block are placeholders.
                // updateWeightUi, called at the end of this block, overwrites the progress text
                // and hides the goal line.
                trackWeightChangesTv.text = getString(R.string.track_weight_changes)
                waterCardContainer.includeLayoutCard.apply {
                    leftTrackerImg.setDrawable(R.drawable.ic_weight_meter)
                    rightTrackerImg.setDrawable(R.drawable.ic_ratio_img)


                    rightTrackerImg.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.blue_pink_FC72C4
                        ), PorterDuff.Mode.SRC_IN
                    )

                    val animHeart = AnimationUtils.loadAnimation(requireContext(), R.anim.heart_pulse)
                    rightTrackerImg.startAnimation(animHeart)

                    txtTrackerTitle.setTextOrHide(getString(R.string.track_weight_changes))
                    txtTrackerDescription.setTextOrHide(getString(R.string.join_the_86_who_achieved_weight_loss_goals_start_now))
                }

                // Controls Layout --------------------------------------------------------------------------------------------------------------
                txtProgress.setTextOrHide(getString(R.string._70))

                imgProgress.setDrawable(R.drawable.ic_clock_pink)

                txtGoal.colorTextAfterChar(
                    getString(R.string._70kg_1_kg_left),
                    -1,
                    '|'
                )

                txtSetGoal.setTextOrHide(getString(R.string.set_goal))
                txtUpdate.setTextOrHide(getString(R.string.update))

                // Click Listeners
                root.setOnClickListener {
                    navigateIfCurrent(R.id.action_cardsFragment_to_progressFragment)
                }

                // weightGoalBool decides which single action is offered: Set Goal before a weight
                // goal exists, and Update after one does.
                if (!AppPrefs.sharedPreferences.getBoolean("weightGoalBool", false)) {
                    txtUpdate.hide()
                } else {
                    txtSetGoal.hide()
                }

                updateWeightUi()

                txtSetGoal.setOnClickListener {
                    // Both buttons open the same picker layout and differ only in the last
                    // WeightPickerBinder argument. bottomSheet is replaced on every tap.
                    bottomSheet = DataBindingDialog(R.layout.fragment_tall, WeightPickerBinder(this@CardsFragment, this, 0))
                    bottomSheet.show(parentFragmentManager, "")
                }

                txtUpdate.setOnClickListener {
                    bottomSheet = DataBindingDialog(R.layout.fragment_tall, WeightPickerBinder(this@CardsFragment, this, 2))
                    bottomSheet.show(parentFragmentManager, "")
                }
            }
        }

        // Steps Card
        binding.heartCard.setOnClickListener {
            // The steps card opens the step-goal screen, guarded like every other navigation here.
            navigateIfCurrent(R.id.action_cardsFragment_to_stepGoalFragment)
        }

        // Sleep Card
        binding.breathCard.setOnClickListener {
            navigateIfCurrent(R.id.action_cardsFragment_to_sleepScreen)
        }

        // The ad slot is shown only when the account is not premium, the device is connected, ad
        // settings have loaded, and ads are enabled. In every other case it is hidden.
        val settings = AdsManager.settings
        if (!isPremiumAccount && BaseApp.isConnected && settings != null && settings.isAdsEnabled) {
            binding.includeAd.show()
            AdStore.show(requireContext(), requireActivity(), binding.includeAd)
        } else {
            binding.includeAd.hide()
        }

        return binding.root
    }

    /**
     * The manager is cleared only if it still points to this instance, so a registration made by a
     * newer fragment is not wiped. The cleanup runs before super.onDestroyView.
     */
    override fun onDestroyView() {
        val appOpenManager = (requireActivity().application as BaseApp).appOpener as? AppOpenManager
        if (appOpenManager != null && appOpenManager.featureFlags === this) {
            appOpenManager.featureFlags = null
        }
        super.onDestroyView()
    }

    /**
     * Stamps the entry with the current Date rendered by toString and reformatted through
     * formatFullDateShort, then hands it to the activity-scoped view model.
     */
    fun addWaterEntry(selectedValue: Float) {
        val currentDateTime = Date().toString()
        val date = currentDateTime.formatFullDateShort()
        viewModel.addEntry(
            WeightEntry(
                date,
                selectedValue
            )
        )
    }

    companion object {
        const val ZERO = 0
    }

    /**
     * The activity's adView is touched only when connected and only if the host is a
     * DashboardScreen. The in-card ad slot is shown in every case.
     */
    override fun showAds() {
        (activity as? DashboardScreen)?.let {
            if (BaseApp.isConnected) {
                it.adView.visibility = View.VISIBLE
            }
        }
        binding.includeAd.show()
    }

    /**
     * Mirrors showAds: the activity banner is hidden only when connected, and the in-card slot is
     * always hidden.
     */
    override fun hideAds() {
        (activity as? DashboardScreen)?.let {
            if (BaseApp.isConnected) {
                it.adView.visibility = View.GONE
            }
        }
        binding.includeAd.hide()
    }

    /**
     * Resolves a theme attribute, following references, and returns the raw data field. If the
     * attribute does not resolve, the TypedValue keeps its initial data of 0.
     */
    fun getThemeColor(context: Context, attr: Int): Int {
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(attr, typedValue, true)
        return typedValue.data
    }

    /**
     * Navigates only while cardsFragment is the current destination. A second quick tap after the
     * first navigation finds a different destination and does nothing, so the same action is not
     * fired twice.
     */
    private fun navigateIfCurrent(destinationId: Int) {
        val currentDestination = AppPrefs.findNavController(this).currentDestination
        if (currentDestination != null && currentDestination.id == R.id.cardsFragment) {
            AppPrefs.findNavController(this)
                .navigate(destinationId, null, null)
        }
    }

    /**
     * Weights are stored in kilograms and converted to pounds only for display when the type is
     * LBS. Any type other than KG or LBS is formatted as KG.
     */
    fun updateWeightUi() {

        val weightGoal = AppPrefs.getFloat("WEIGHTGOAL", 0f).toDouble()
        val currentWeight =
            AppPrefs.getFloat("CURRENTWEIGHT", 80f).toDouble()
        val initialWeight =
            AppPrefs.getFloat("INITIALWEIGHT", 70f).toDouble()
        val type = AppPrefs.getString("CURRENTWEIGHTYPE", "KG")
        val remaining = currentWeight - weightGoal
        val total = initialWeight - weightGoal
        // Example: initial 90, current 80, goal 70 gives remaining 10, total 20, and 50 percent
        // still to go. With the defaults (goal 0, current 80, initial 70), the goal is 0, so the
        // percentage is 0.
        val percentage =
            if (weightGoal != 0.0 && currentWeight != 0.0 && currentWeight <= initialWeight) {
                ((remaining / total) * 100).toInt()
            } else {
                0
            }

        binding.let {
            it.waterTrackerLayoutBinding.txtGoal.visibility = View.GONE
            it.waterTrackerLayoutBinding.progressBarW.max = 100
            // The displayed value is progress made, which is 100 minus the share left. Reaching
            // the goal exactly makes remaining 0 and the percentage 0, so the second condition
            // forces 100 instead of 0.
            val progressValue = if (percentage != 0 || currentWeight == weightGoal) {
                100 - percentage
            } else {
                0
            }
            it.waterTrackerLayoutBinding.progressBarW.animateProgress(progressValue)
            it.waterTrackerLayoutBinding.progressBarW.progress = progressValue

            // Only the label is capped. For example, initial 90, current 65, goal 70 gives a
            // percentage of -25 and a progressValue of 125, so the label reads "100 %".
            val progressBarW: Int = if (progressValue > 100) {
                100
            } else {
                progressValue
            }

            it.waterTrackerLayoutBinding.txtProgress.text =
                "$progressBarW %"

            val formattedText = StringBuilder().apply {
                if (type == "KG") {
                    append(weightGoal.formatLocalNumber(requireContext()))
                    append(" KG       |       ")

                    // The remaining amount shows as 0 when no goal is set or when the current
                    // weight is at or below the goal.
                    append(
                        if (weightGoal > 0 && remaining > 0) remaining.formatLocalNumber(
                            requireContext()
                        ) else 0
                    )

                    append(" KG ")
                } else if (type == "LBS") {
                    append(
                        weightGoal.kilogramsToPounds()
                            .formatLocalNumber(requireContext())
                    )
                    append(" LBS       |       ")

                    append(
                        if (weightGoal > 0 && remaining > 0) remaining.kilogramsToPounds()
                            .formatLocalNumber(requireContext()) else 0
                    )

                    append(" LBS ")
                } else {
                    append(weightGoal.formatLocalNumber(requireContext()))
                    append(" KG       |       ")

                    append(
                        if (weightGoal > 0 && remaining > 0) remaining.formatLocalNumber(
                            requireContext()
                        ) else 0
                    )

                    append(" KG ")
                }
                append(getString(R.string.left))
            }.toString()
            it.waterTrackerLayoutBinding.txtGoal.setTextOrHide(formattedText)
            it.waterTrackerLayoutBinding.txtGoal.visibility = View.GONE

            // The initial, current and goal numbers use the same KG-to-LBS rule as the goal line,
            // and the unit labels below show the stored type as it is.
            it.waterTrackerLayoutBinding.initialWeightTv.setTextOrHide(
                (if (type == "LBS") initialWeight.kilogramsToPounds() else initialWeight).formatLocalNumber(
                    requireContext()
                ).toString()
            )

            it.waterTrackerLayoutBinding.currentWeightTvWeightLayout.setTextOrHide(
                (if (type == "LBS") currentWeight.kilogramsToPounds() else currentWeight).formatLocalNumber(
                    requireContext()
                ).toString()
            )

            it.waterTrackerLayoutBinding.goalWeightTvWeightlayout.setTextOrHide(
                (if (type == "LBS") weightGoal.kilogramsToPounds() else weightGoal).formatLocalNumber(
                    requireContext()
                ).toString()
            )

            it.waterTrackerLayoutBinding.initialWeightTypeTv.setTextOrHide(type)

            it.waterTrackerLayoutBinding.currentWeightTypeTv.setTextOrHide(type)
            it.waterTrackerLayoutBinding.goalWeightTypeId.setTextOrHide(
                type
            )
        }
    }

    /**
     * Re-reads COUNTER, WATER_TYPE, WATERTARGET and GLASS_SIZE on every call, so it reflects
     * whatever the dialogs or other screens last wrote.
     */
    fun updateWaterUi() {

        waterCounter = AppPrefs.getFloat("COUNTER", 0f)
        waterTypeValue = AppPrefs.getString("WATER_TYPE", "ml")
        waterTargetValue = AppPrefs.getString("WATERTARGET", "0")

        val glassSize =
            (AppPrefs.getFloat("GLASS_SIZE", 0f)).formatLocalNumber(requireContext())
        val unit =
            AppPrefs.getString("WATER_TYPE", "ml")

        // Every value set on progress, including the one set further down in this method, is
        // pushed into the water progress bar while the view is alive.
        viewModelWater.progress.observe(viewLifecycleOwner) { value ->
            binding.waterTrackerViewBinding.progressBar.progress = value
        }

        waterConsumed = waterCounter.toDouble()

        val totalWaterRequired =
            (waterTargetValue.toDouble()).roundToDecimals(2)

        // take(4) keeps only the first four characters of the consumed amount. For example, 1250.0
        // shows as "1250", 37.5 as "37.5", and 12345.0 as "1234".
        goalText =
            "${waterConsumed.toString().take(4)} $waterTypeValue / $waterTargetValue $waterTypeValue"

        binding.let {

            it.waterTrackerViewBinding.apply {
                // Headers
                targetValueText.text = waterTargetValue.substringBefore('.')
                consumedText.text = waterConsumed.toString()
                targetText.text = glassSize.toString()
                waterTypeText.text = waterTypeValue
                unitText.text = unit
                waterTypeLabel.text = unit
                titleText.text = getString(R.string.track_water_intake)
                // Goal Label and other Components
                txtGoal.colorTextAfterChar(goalText, Color.GRAY, '/')
                progressBar.max = 100

                // Example: 750 consumed against a target of 2000 gives 37.5, truncated to 37. With
                // a target of 0, zero consumption gives NaN, which becomes 0 and shows "0 %". Any
                // consumption gives Infinity, which becomes Int.MAX_VALUE and shows "100 %".
                val currentProgress =
                    ((waterConsumed / totalWaterRequired.toDouble()) * 100).toInt()

                viewModelWater.progress.value = currentProgress
                viewModelWater.maxProgress.value = 100
                Log.d(TAG, "waterSetVFun: Value Of Progressbar is $currentProgress")

                // The label shows waterProgress, capped to 100 when it falls outside 0 to 100. A
                // non-positive result shows "0 %" and leaves the bar to the observer above.
                val perV = if (currentProgress > 0) {
                    waterProgress = currentProgress
                    Log.d(TAG, "waterSetVFun: Value Of Progressbar inside if $currentProgress")
                    progressBar.setProgress(currentProgress)
                    progressBar.invalidate()
                    Log.d(TAG, "waterSetVFun: perV value is set as progress in Progress $currentProgress")
                    txtProgress.maxEms = 4
                    "${if (waterProgress < 0 || waterProgress > 100) 100 else waterProgress.roundToDecimals(0)} %"
                } else {
                    "0 %"
                }
                txtProgress.setTextOrHide(perV)
            }
        }
    }
}
