/*
 * Ties the view model's live counts, the step service and the settings store together. Observers
 * fill the counts, and updateStepCount draws them against the STEPSTARGET goal. The play button
 * runs startStopService, which passes the permission and battery checks before startCounting
 * starts and binds the service. isServiceBound is set by the connection callback and cleared on
 * stop and in onDestroyView. A receiver registered between onResume and onPause reloads today's
 * count after each stored step.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.Manifest
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.PowerManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.ads2.DataBindingDialog
import app.binding.MainScreenBindingBase
import app.model.StepRecord
import app.service.StopStepServiceTask
import app.util.helpers.CommonUtils
import listeners.DashboardCallbacks
import listeners.DashboardClickListener2
import listeners.InjectedFragment
import listeners.StepsObserver
import listeners.ViewBindingAction
import prefs.AppPrefs
import rf.StepBinder
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.services.StepCountingService
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import ui.adapter.StepsRowClickListener
import viewmodels.ShareScreenViewModel
import java.util.Date

/**
 * The home screen: today's steps, goal, kcal, distance and time, the week row, and the button that
 * starts and stops StepCountingService. The step-goal, edit-steps, permission, battery and exit
 * sheets are opened through the dashboard listeners.
 */
class DashboardViewFragment : InjectedFragment(), StepsRowClickListener {
    @JvmField
    val logTag = "DashboardFragment"
    /**
     * Set in onCreateView; reading it earlier throws, as with each lateinit here.
     */
    lateinit var binding: MainScreenBindingBase
    /**
     * Reassigned by each sheet opened here; StepGoalClickListener dismisses the current sheet
     * through this field.
     */
    lateinit var bottomSheet: DataBindingDialog
    lateinit var progressDialog: Dialog
    /**
     * Assigned in onServiceConnected; use it only while isServiceBound is true.
     */
    lateinit var service: StepCountingService
    /**
     * True only once the connection callback fires, not right after bindService. A second tap
     * before then takes the start path again.
     */
    var isServiceBound = false

    /** The day and hour slot the edit-steps sheet writes to. */
    @JvmField
    var createdAt: String = Date().toString()
    @JvmField
    var sessionId: String = CommonUtils.currentTimeSlot()
    var currentState = 2
    var savedSteps = 0
    var totalTodaySteps = 0

    val isPremium: Boolean
        get() = AppPrefs.sharedPreferences.getBoolean("isPremiumAccount", false)

    /**
     * Looked up through the host activity on each access; it throws when the fragment is detached
     * or hosted by another activity.
     */
    private val viewModel: ShareScreenViewModel
        get() = (requireActivity() as DashboardScreen).getViewModel()

    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = (binder as StepBinder).service
            isServiceBound = true
            Log.d(logTag, "onServiceConnected: ${service.todaySteps}")
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // Only the flag is cleared; service still refers to the lost instance.
            isServiceBound = false
        }
    }

    /** The service's broadcast after each step it stores: today's count is read again while the page shows. */
    val stepsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Date().toString() names the moment the broadcast arrives, the same text form
            // recordDailyEntry takes.
            viewModel.fetchAndStoreStepCount(Date().toString())
        }
    }

    // Launched for the interstitial screen; the dashboard stays where it is when it closes.
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        Log.d(logTag, "interstitial closed: ${it.resultCode}")
    }
    /**
     * Registered as property initializers, so they exist before the fragment is created, as
     * registerForActivityResult requires.
     */
    val batteryOptimizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), DashboardCallbacks(this, 1)::onActivityResult)
    /**
     * Requests the permissions passed to launch and hands the grant map to DashboardCallbacks mode
     * 0.
     */
    val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), DashboardCallbacks(this, 0)::onActivityResult)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainScreenBindingBase.inflate(inflater, container, false)
        // The progress dialog can't be cancelled by back or an outside touch;
        // dismissProgressDialog closes it.
        progressDialog = Dialog(requireContext())
        progressDialog.setContentView(R.layout.progress_dialog)
        progressDialog.setCancelable(false)

        binding.trackerBinding.playButton.setOnClickListener { startStopService() }
        binding.trackerBinding.editButton.setOnClickListener(DashboardClickListener2(this, 2))
        binding.settingsBinding.title.setOnClickListener(DashboardClickListener2(this, 8))
        binding.settingsBinding.actionText.setOnClickListener(DashboardClickListener2(this, 6))
        binding.navBinding.txtSetGoal.setOnClickListener(DashboardClickListener2(this, 0))
        binding.headerBinding.widgetButton.setOnClickListener(DashboardClickListener2(this, 3))
        binding.headerBinding.icon.setOnClickListener(DashboardClickListener2(this, 4))
        binding.timerBinding.cardTimer.setOnClickListener { openExerciseGraph(0) }
        binding.timerBinding.cardEnergy.setOnClickListener { openExerciseGraph(1) }
        binding.timerBinding.cardLocation.setOnClickListener { openExerciseGraph(2) }
        // Premium accounts start with the widget banner hidden.
        if (isPremium) CommonUtils.hide(binding.headerBinding.bannerLayout)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so observers stop when the view is destroyed, and a
        // recreated view doesn't stack duplicates.
        viewModel.countByDate.observe(viewLifecycleOwner, Observer(StepsObserver(this, 0)))
        viewModel.slotSteps.observe(viewLifecycleOwner, Observer(StepsObserver(this, 1)))
        viewModel.history(7).observe(viewLifecycleOwner, Observer(StepsObserver(this, 2)))
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back goes through listener mode 7 instead of the default pop.
                DashboardClickListener2(this@DashboardViewFragment, 7).onClick(null)
            }
        })
        // Draws the held total at once, before any observer delivers a value; on a fresh fragment
        // that is 0.
        updateStepCount(totalTodaySteps)
    }

    override fun onResume() {
        super.onResume()
        (requireActivity() as DashboardScreen).refreshData()
        // Registered here and removed in onPause, so updates arrive only while the page is in
        // front. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        requireContext().registerReceiver(stepsReceiver, IntentFilter("com.healthapp.healthkit.STEP_COUNT_UPDATE"), Context.RECEIVER_NOT_EXPORTED)
    }

    override fun onPause() {
        // Must pair with the registration in onResume; unregistering a receiver that isn't
        // registered throws IllegalArgumentException.
        requireContext().unregisterReceiver(stepsReceiver)
        super.onPause()
    }

    override fun onDestroyView() {
        if (isServiceBound) {
            requireContext().unbindService(serviceConnection)
            isServiceBound = false
        }
        super.onDestroyView()
    }

    /** Shows today's count against the goal, with kcal, distance and walking time. */
    fun updateStepCount(steps: Int) {
        // Defaults to 6000 when no goal was saved; StepGoalClickListener writes this key.
        val goal = AppPrefs.sharedPreferences.getInt("STEPSTARGET", 6000)
        // Fixed per-step factors: 1000 steps give 41.4 kcal, 0.43 km and 600000 passed to
        // formatDuration. The format uses the default locale, so the decimal separator can be a
        // comma.
        val kcal = String.format("%.1f", steps * 0.0414)
        val km = String.format("%.2f", steps * 0.00043)
        val time = CommonUtils.formatDuration(steps * 600L)
        binding.trackerBinding.apply {
            CommonUtils.setTextOrHide(txtStepNum, steps.toString())
            // Max is set before progress, so the value isn't clamped to the old max; steps above
            // the goal show a full bar.
            progressBar.max = goal
            progressBar.progress = steps
            CommonUtils.setTextOrHide(txtKcalNum, kcal)
            CommonUtils.setTextOrHide(txtLocationNum, km)
            CommonUtils.setTextOrHide(txtTime, time)
        }
        binding.timerBinding.apply {
            CommonUtils.setTextOrHide(txtKcalNum, kcal)
            CommonUtils.setTextOrHide(txtLocationNum, km)
            CommonUtils.setTextOrHide(txtTime, time)
        }
        CommonUtils.setTextOrHide(binding.navBinding.headerBinding.txtTrackerDescription, goal.toString())
    }

    /** Saves [steps] for the hour [slot] of [date] (a Date.toString() text) and reloads the counts. */
    fun recordDailyEntry(steps: Int, slot: String, date: String) {
        val record = StepRecord(CommonUtils.formatFullDateShort(date), steps, slot)
        // The activity is taken before the asynchronous save, so the callback doesn't call
        // requireActivity after the fragment may have left.
        val screen = requireActivity() as DashboardScreen
        viewModel.save(record) { saved ->
            Log.d(logTag, "recordDailyEntry: $saved")
            screen.refreshData()
        }
    }

    /** Stops counting when the service is bound, otherwise asks for the permissions and starts it. */
    fun startStopService() {
        val intent = Intent(requireContext(), StepCountingService::class.java)
        if (isServiceBound) {
            // The flag is cleared at once, without waiting for onServiceDisconnected.
            StopStepServiceTask(this, intent).invoke()
            isServiceBound = false
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        ) {
            // Reached below Android 10, where activity recognition needs no runtime grant, or once
            // the permission is granted.
            DashboardClickListener2(this, 1).onClick(null)
        } else if (shouldShowRequestPermissionRationale(Manifest.permission.ACTIVITY_RECOGNITION)) {
            // Shown after an earlier refusal, when the system advises a rationale.
            bottomSheet = DataBindingDialog(R.layout.permission_physical, ViewBindingAction(this, 3))
            bottomSheet.show(childFragmentManager, "")
        } else {
            // Covers the first request, and a refusal with "don't ask again", where the system
            // answers without a dialog.
            settingsLauncher.launch(requiredPermissions.toTypedArray())
        }
    }

    /** Starts counting at once when the app is exempt from battery optimization, else explains why it should be. */
    fun checkBatteryOptimization() {
        val powerManager = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        if (powerManager.isIgnoringBatteryOptimizations(requireContext().packageName)) {
            startCounting()
        } else {
            bottomSheet = DataBindingDialog(R.layout.battery_optimization_bottomsheet, ViewBindingAction(this, 4))
            bottomSheet.show(childFragmentManager, "")
        }
    }

    fun onBatteryOptimizationResult() {
        // Starts counting whether or not the exemption was granted.
        startCounting()
    }

    /** Starts the foreground service with today's counts and binds to it. */
    private fun startCounting() {
        val intent = Intent(requireContext(), StepCountingService::class.java)
        // Each count is sent plus one: savedSteps 120 sends 121.
        intent.putExtra("IntentStepsKey", savedSteps + 1)
        intent.putExtra("totalTodayStep", totalTodaySteps + 1)
        // Started as a foreground service first, so it keeps running after unbinding; the binding
        // then delivers the instance through serviceConnection.
        ContextCompat.startForegroundService(requireContext(), intent)
        requireContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        binding.trackerBinding.playButton.setImageResource(R.drawable.ic_pause_icon)
    }

    fun navigateTo(destination: Int) {
        findNavController().navigate(destination)
    }

    fun navigateToDestination(destination: Int) {
        // Navigates only from the dashboard, so a second tap after leaving it goes no further.
        if (findNavController().currentDestination?.id == R.id.dashboardFragment) {
            findNavController().navigate(destination)
        }
    }

    /** Opens the exercise chart: 0 time, 1 kcal, 2 distance. */
    fun openExerciseGraph(type: Int) {
        // The type travels under "key" in the arguments.
        findNavController().navigate(R.id.exerciseChartFragment, bundleOf("key" to type))
    }

    override fun onStepsRvClick() {
        navigateToDestination(R.id.stepCounterGraphFragment)
    }

    companion object {
        @JvmField
        val requiredPermissions: ArrayList<String> = ArrayList<String>().apply {
            // Built once when the class loads: API 34 gives both entries, API 30 only activity
            // recognition, API 28 an empty list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) add(Manifest.permission.ACTIVITY_RECOGNITION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) add(Manifest.permission.POST_NOTIFICATIONS)
        }

        @JvmStatic
        fun dismissProgressDialog(fragment: DashboardViewFragment) {
            if (fragment.progressDialog.isShowing) fragment.progressDialog.dismiss()
        }
    }
}
