/*
 * onCreateView reads each water setting from AppPrefs into the views and attaches listeners that
 * write every change straight back. The start time, the end time and the reminder switch all call
 * scheduleReminder after saving, and onDestroyView calls it once more. scheduleReminder acts only
 * while the WaterReminder flag is set. The unit and interval spinners report to their own listener
 * classes, and the cup row opens a bottom sheet bound through ViewBinder.
 */
package stepup.walkingapp.pedometer.steptracker.ui.fragments

import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.ads2.DataBindingDialog
import app.binding.SettingsBindingBase
import app.binding2.ViewBinder
import app.signals.ReminderManager
import app.util.helpers.CommonUtils
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref
import listeners.IntervalSpinnerListener
import listeners.SpinnerSelectListener
import prefs.AppPrefs
import stepup.walkingapp.pedometer.steptracker.R

/**
 * Water tracker settings: daily target, unit, cup size (the cup sheet), and the reminder switch,
 * window (start and end time) and interval. Changing the reminder settings reschedules it.
 */
class WaterSettingsFragment : Fragment() {
    val logTag = "WaterSettingsFragment"
    /**
     * Inflated in onCreateView, so no other member may touch it before then.
     */
    lateinit var binding: SettingsBindingBase
    /**
     * Assigned only when the cup row is tapped, and replaced on every tap.
     */
    lateinit var bottomSheet: DataBindingDialog
    lateinit var intervalArray: Array<String>
    lateinit var waterUnitArray: Array<String>
    /**
     * The label whose minute value matches the stored interval.
     */
    var selectedInterval = ""
    /**
     * Read once at creation; cupUnit re-reads the same key on every access.
     */
    var waterUnit = ""
    var perviousTxt = ""

    /** The unit the cup sheet shows its sizes in. */
    val cupUnit: String
        get() = AppPrefs.getString("WATER_TYPE", "ml")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.water_tracker_settings_fragment, container, false)
        intervalArray = resources.getStringArray(R.array.reminder_intervals)
        waterUnitArray = resources.getStringArray(R.array.water_units)
        waterUnit = AppPrefs.getString("WATER_TYPE", "ml")

        binding.backButton.setOnClickListener { AppPrefs.findNavController(this).popBackStack() }

        binding.targetWaterText.setText(AppPrefs.getString("WATERTARGET", "0"))
        binding.targetWaterText.doAfterTextChanged { text ->
            if (!text.isNullOrEmpty()) AppPrefs.putString("WATERTARGET", text.toString())
        }
        binding.unitText.text = waterUnit
        // With no stored glass size, 0 is formatted and shown.
        updateWaterDisplay(waterUnit, CommonUtils.formatLocalNumber(AppPrefs.getFloat("GLASS_SIZE", 0f), requireContext()))
        binding.cupCapText.setOnClickListener {
            bottomSheet = DataBindingDialog(R.layout.bottomsheet_water_fragment, ViewBinder(this, 2))
            bottomSheet.show(parentFragmentManager, "")
        }

        // Both spinners skip the selection made when they are first laid out.
        binding.unitSpinner.adapter = ArrayAdapter(requireContext(), R.layout.text_view, waterUnitArray)
        // indexOf gives -1 for a stored unit missing from the array; coerceAtLeast(0) then selects
        // the first entry. The false argument selects without animation.
        binding.unitSpinner.setSelection(waterUnitArray.indexOf(waterUnit).coerceAtLeast(0), false)
        binding.unitSpinner.onItemSelectedListener =
            SpinnerSelectListener(Ref.BooleanRef().apply { element = true }, this, Ref.ObjectRef<String>().apply { element = waterUnit }, 2)

        // 15 minutes when nothing is stored.
        val interval = AppPrefs.getInt("RemindersInterval", 15)
        // "30 min" matches 30 and "1.5 hours" matches 90. With no match the first label is used,
        // so the indexOf below always finds it.
        selectedInterval = intervalArray.firstOrNull { intervalMinutes(it) == interval } ?: intervalArray[0]
        binding.intervalSpinner.adapter = ArrayAdapter(requireContext(), R.layout.text_view, intervalArray)
        binding.intervalSpinner.setSelection(intervalArray.indexOf(selectedInterval), false)
        binding.intervalSpinner.onItemSelectedListener =
            IntervalSpinnerListener(Ref.BooleanRef().apply { element = true }, this)

        // Both times default to eight o'clock, am for the start and pm for the end.
        binding.startText.text = AppPrefs.getString("ReminderStartTime", "08:00 am")
        binding.etText.text = AppPrefs.getString("ReminderEndTime", "08:00 pm")
        binding.startFrame.setOnClickListener { pickTime("ReminderStartTime", "08:00 am") }
        binding.etFrame.setOnClickListener { pickTime("ReminderEndTime", "08:00 pm") }

        binding.reminderSwitch.isChecked = AppPrefs.getBoolean("WaterReminder", false)
        // The flag is stored before scheduleReminder reads it; turning the switch off only stores
        // false, and scheduleReminder then does nothing.
        binding.reminderSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPrefs.putBoolean("WaterReminder", isChecked)
            scheduleReminder()
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The interval may have changed while the screen was open.
        scheduleReminder()
    }

    /** Shows the glass size and unit on the cup row. */
    fun updateWaterDisplay(unit: String, glassSize: Double) {
        // A 250.0 size in ml reads "250.0 ml".
        binding.cupCapText.text = "$glassSize $unit"
    }

    private fun pickTime(key: String, default: String) {
        // The picker opens on the stored time, or on the default if none is stored.
        val time = CommonUtils.parseTime(AppPrefs.getString(key, default))
        TimePickerDialog(requireContext(), { _, hour, minute ->
            val calendar = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, hour)
                set(Calendar.MINUTE, minute)
            }
            // A pick of 14:05 formats as "02:05 PM" in an English locale; the default locale also
            // sets the am/pm markers that parseTime later reads back.
            val text = java.text.SimpleDateFormat("hh:mm a", Locale.getDefault()).format(calendar.time)
            AppPrefs.putString(key, text)
            // Only the row for the key being edited is updated.
            if (key == "ReminderStartTime") binding.startText.text = text else binding.etText.text = text
            scheduleReminder()
        }, time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE), false).show()
    }

    private fun scheduleReminder() {
        if (AppPrefs.getBoolean("WaterReminder", false)) {
            ReminderManager(requireContext()).scheduleWaterReminder()
        }
    }

    /** An interval label in minutes, as IntervalSpinnerListener stores it. */
    private fun intervalMinutes(label: String): Int {
        // The first word must be a number: "30 min" gives 30 and "2 hours" gives 2 × 60 = 120.
        val time = label.split(" ")[0]
        return if (label.contains("min", ignoreCase = true)) time.toInt() else (time.toDouble() * 60).toInt()
    }
}
