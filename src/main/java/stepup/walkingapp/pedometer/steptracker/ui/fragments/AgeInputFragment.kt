/*
 * Shows an age picker on an onboarding screen and, each time its view is created, schedules a
 * daily repeating wake-up alarm at 20:00 that broadcasts to AlarmReceiverService with
 * NotificationType "APP". The picker writes every change into the age field. Continue and Skip
 * both call saveAgeAndContinue, which stores age in AppPrefs and then opens the dashboard. It
 * opens the dashboard directly, or through the interstitial screen, whose result callback opens
 * the dashboard in turn.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractPickerBinding
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.services.AlarmReceiverService
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import app.ads2.AdsManager
import app.ads2.AnalyticsHolder
import app.util.helpers.CommonUtils
import java.util.Calendar

@AndroidEntryPoint
class AgeInputFragment : Fragment() {

    private lateinit var binding: AbstractPickerBinding
    @JvmField var age: Int = DEFAULT_AGE

    // Opens the dashboard once the interstitial screen returns
    private val permissionLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            startActivity(Intent(requireActivity(), DashboardScreen::class.java))
            // Finishing the host activity removes this onboarding screen, so back from the
            // dashboard does not return to it.
            requireActivity().finish()
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AbstractPickerBinding.inflate(inflater, container, false)
        AnalyticsHolder.analytics.logEvent("age_screen", null)

        val context = requireContext()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiverService::class.java)

        // At 21:30 the time 20:00 today is already past, so the first alarm moves to 20:00
        // tomorrow. At 08:00 it stays at 20:00 today.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 20)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            if (before(Calendar.getInstance())) {
                add(Calendar.DATE, 1)
            }
        }

        // The epoch milliseconds are cut to their low 32 bits, so the request code depends on the
        // start time. With FLAG_UPDATE_CURRENT, a matching PendingIntent with the same code gets
        // its extras replaced.
        val requestCode = calendar.timeInMillis.toInt()
        intent.putExtra("NotificationType", "APP")
        alarmManager.setRepeating(
            AlarmManager.RTC_WAKEUP,
            calendar.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        val flag = calendar.timeInMillis.toInt()
        // The same truncated value is stored under "RequestCodeAppReminder".
        AppPrefs.editor.putInt("RequestCodeAppReminder", flag).apply()

        CommonUtils.setTextOrHide(binding.titleBinding.txt, getString(R.string.continue_))
        CommonUtils.setTextOrHide(binding.rightIconBinding.txtSkip, getString(R.string.skip))
        binding.rightIconBinding.img.setPadding(6, 6, 6, 6)
        CommonUtils.setTextOrHide(binding.rightIconBinding.txtTitle, getString(R.string.how_old_are_you))
        binding.rightIconBinding.txtDescription.visibility = View.INVISIBLE
        CommonUtils.hide(binding.rightIconBinding.txtTotal)
        CommonUtils.hide(binding.pickerNumberTwo)
        binding.pickerLayout.visibility = View.INVISIBLE

        val typedValue = TypedValue()
        requireContext().theme.resolveAttribute(R.attr.textcolork, typedValue, true)
        val textColorK = typedValue.data

        binding.pickerNumberOne.apply {
            maxValue = MAX_AGE
            minValue = MIN_AGE
            // The picker starts from the current field value, which is 20 on a fresh fragment.
            value = age
            CommonUtils.setPickerTextColor(this, textColorK)
            setOnValueChangedListener { picker, oldVal, newVal ->
                age = newVal
            }
        }

        binding.titleBinding.root.setOnClickListener {
            saveAgeAndContinue()
        }

        binding.rightIconBinding.txtSkip.setOnClickListener {
            saveAgeAndContinue()
        }
        return binding.root
    }

    fun saveAgeAndContinue() {
        // Skip also runs this, so it stores whatever the picker shows, which is 20 if the user
        // never moved it.
        AppPrefs.editor.putInt("AGE", age).apply()
        // The interstitial is shown only when an ad is loaded and the remote interstitial_dashboard
        // flag is exactly true. A null settings object takes the direct path.
        if (BaseApp.interstitialAd != null && AdsManager.settings?.interstitialDashboard == true) {
            (requireActivity().application as BaseApp).appOpener.adPending =
                false
            // The screen is addressed only by its class name string. Any result it returns reaches
            // permissionLauncher, which then opens the dashboard.
            permissionLauncher.launch(Intent().setClassName(requireActivity(), INTERSTITIAL_SCREEN))
        } else {
            startActivity(Intent(requireActivity(), DashboardScreen::class.java))
            requireActivity().finish()
        }
    }


    companion object {
        private const val MIN_AGE = 12
        private const val MAX_AGE = 120
        private const val DEFAULT_AGE = 20

        /** The interstitial screen, opened by name. */
        private const val INTERSTITIAL_SCREEN = "stepup.walkingapp.pedometer.steptracker.ui.activities.InterstitialScreen"
    }

}
