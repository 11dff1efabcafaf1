/*
 * Groups static view, date, unit-conversion, color-science and concurrency helpers in the
 * companion of an abstract grouping contract. Top-level extensions at the end mostly forward to
 * those helpers. The date helpers form a chain: showDatePicker hands its listener a
 * Date.toString-style string, which formatDayMonth, generateTimeSlots, populateTimeSlots and
 * formatFullDateShort parse. formatFullDateShort's "EEE MMM dd yyyy" output is the form that
 * formatWeekday, formatMonth, formatMonthDay and formatDayOfMonth expect. Mutable shared state
 * sits in dynamiteClassLoader and dynamiteLoaderThread, which getDynamiteClassLoader fills lazily
 * under the companion's lock. applyTheme and formatLocalNumber take their settings from private
 * shared preferences files.
 */
package app.util.helpers

import android.animation.ValueAnimator
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.tasks.Task
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointForward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener

import app.ads2.AppTheme
import app.ads2.NumberPickerListener
import app.runner.DispatchRunnable

import arrays.ArrayUtils

import callback.Listener

import completion.CompletionFlag
import completion.TargetMode

import controllers.WindowController

import flags.FlagConfig

import grouping.Config
import grouping.Group
import grouping.Item
import grouping.RangesKt

import guard.ThreadGuard

import params.ConsumeParams

import pool.LockPool

import progress.ProgressUpdateListener

import request.Request
import request.RequestWrapper

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.math.pow

import kotlinx.coroutines.suspendCancellableCoroutine

import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.activities.DashboardScreen
import stepup.walkingapp.pedometer.steptracker.ui.base.BaseApp
import stepup.walkingapp.pedometer.steptracker.utils.HomeWidgetManager

import tasks.CompletionListener
import tasks.Executors

import timeout.Node

import validation.NumberValidator

import widget.TextBadgeView

import windowing.LegacyWindowController
import windowing.ModernWindowController

abstract class CommonUtils {

    abstract val config: Config
    abstract val groups: List<Group>?
    abstract val spec: RangesKt
    abstract val value: Any?
    abstract fun refresh()

    abstract fun submit(items: List<*>)
    abstract fun bind(item: Item)
    /**
     * RangesKt.checkCondition receives the "%s" message, the list and the exactly-one test, and
     * the index-0 read below relies on that test having passed.
     */
    open fun getSingleGroup(): Group {
        val list = groups
        RangesKt.checkCondition(list, "%s does not have exactly one group", list != null && list.size == 1)
        return list!![0]
    }

    abstract fun clear()

    companion object {
        @JvmField
        val csiVideoFlag: FlagConfig = FlagConfig("additional_video_csi", 1L)

        @JvmField
        val csiVideoFlags: Array<FlagConfig?> = arrayOf<FlagConfig?>(csiVideoFlag)

        @JvmStatic
        fun colorTextAfterChar(textView: TextView, text: String, color: Int, targetString: Char) {
            // Text before the first occurrence of targetString is painted white and text after it
            // takes color. The target character itself keeps the view's own text color, so for
            // "12/20" with '/' the "12" is white and the "20" takes color.
            val spannableString = SpannableString(text)

            // Find what is before and after
            val beforeEnd = text.indexOf(targetString)
            spannableString.setSpan(ForegroundColorSpan(Color.WHITE), 0, beforeEnd, 0) // before

            // The +1 steps past the target character so it is left outside both spans.
            val afterStart = text.indexOf(targetString) + 1
            spannableString.setSpan(ForegroundColorSpan(color), afterStart, text.length, 0) // after

            textView.text = spannableString
        }

        @JvmStatic
        fun setBackgroundResource(v: ImageView, colorRes: Int) {
            val view: View = v
            if (view is ConstraintLayout) {
                view.setBackground(ContextCompat.getDrawable(view.getContext(), colorRes))
            } else {
                // The drawable is resolved through the view's own context, and the view is made
                // visible in the same step.
                v.setBackground(ContextCompat.getDrawable(v.getContext(), colorRes))
                v.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun setTextOrHide(textView: TextView, text: String) {
            // Empty text is still written so that any previous value is cleared. INVISIBLE, unlike
            // GONE in hide, keeps the view's space in the layout so that neighbouring views do not
            // shift.
            if (text.isEmpty()) {
                textView.text = text
                textView.visibility = View.INVISIBLE
            } else {
                textView.text = text
                textView.visibility = View.VISIBLE
            }
        }

        @JvmStatic
        fun currentTimeSlot(): String {
            // The "HH:00" pattern drops the minutes, and one hour is added for the end label. At
            // 14:37 this returns "14:00 - 15:00", and at 23:10 the end wraps to "00:00".
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("HH:00", Locale.ENGLISH)

            // Start time (current hour)
            val start = sdf.format(cal.getTime())

            // Increment hour for end time
            cal.add(Calendar.HOUR_OF_DAY, 1)
            val end = sdf.format(cal.getTime())

            return "$start - $end"
        }

        @JvmStatic
        fun formatDayMonth(inputDate: String?): String {
            // Expects the long layout that Date.toString produces (weekday, month, day, time,
            // zone, year) and keeps only the day and the month name in English.
            // SimpleDateFormat.parse throws ParseException on any other layout.
            val inputFormat = SimpleDateFormat("E MMM dd HH:mm:ss z yyyy", Locale.US)
            val date = inputFormat.parse(inputDate)

            val outputFormat = SimpleDateFormat("dd MMM", Locale.US)
            return outputFormat.format(date)
        }

        @JvmStatic
        fun formatDuration(durationMillis: Long): String {
            // Hours are not wrapped at 24, and minutes are the remainder after whole hours.
            // 5,400,000 ms gives "1h 30m" and 90,000,000 ms gives "25h 0m"; seconds are dropped,
            // not rounded.
            val hours: Long = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes: Long = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % 60
            return "$hours" + "h " + minutes + "m"
        }

        @JvmStatic
        fun formatWeekday(inputDate: String?): String {
            // This helper and the three after it parse the short "EEE MMM dd yyyy" form and print
            // one part of it. An English locale on both sides keeps weekday and month names
            // parseable whatever the device language is.
            val inputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(inputDate)
            val outputFormat = SimpleDateFormat("EEE", Locale.ENGLISH)
            return outputFormat.format(date)
        }

        @JvmStatic
        fun formatMonth(inputDate: String?): String {
            val inputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(inputDate)
            // Only the three-letter month abbreviation is kept.
            val outputFormat = SimpleDateFormat("MMM", Locale.ENGLISH)
            return outputFormat.format(date)
        }

        @JvmStatic
        fun formatMonthDay(inputDate: String?): String {
            val inputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(inputDate)
            // The month abbreviation is followed by the zero-padded day.
            val outputFormat = SimpleDateFormat("MMM dd", Locale.ENGLISH)
            return outputFormat.format(date)
        }

        @JvmStatic
        fun formatDayOfMonth(inputDate: String?): String {
            val inputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            val date = inputFormat.parse(inputDate)
            // Only the two-digit, zero-padded day of the month is kept.
            val outputFormat = SimpleDateFormat("dd", Locale.ENGLISH)
            return outputFormat.format(date)
        }

        @JvmStatic
        fun generateTimeSlots(inputDate: String?): java.util.ArrayList<String?> {
            // Builds 24 hourly labels, "00:00 - 01:00" through "23:00 - 00:00". The date is parsed
            // only to position the calendar, and the labels carry hours alone.
            val timeSlots: java.util.ArrayList<String?> = java.util.ArrayList<String?>()
            val calendar = Calendar.getInstance()
            val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
            val sdf = SimpleDateFormat("HH:00", Locale.ENGLISH)
            Log.d("Extention", "generateTimeSlots1: " + inputDate)
            try {
                val date = format.parse(inputDate)
                calendar.setTime(date)


                for (i in 0..23) {
                    // Each pass sets the hour absolutely, so the one-hour add used for the end
                    // label does not accumulate across iterations.
                    calendar.set(Calendar.HOUR_OF_DAY, i)
                    val startTime = sdf.format(calendar.getTime())

                    // increment hour for end time
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                    val endTime = sdf.format(calendar.getTime())
                    timeSlots.add(startTime + " - " + endTime)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return timeSlots
        }

        @JvmStatic
        fun populateTimeSlots(spinner: Spinner?, inputDate: String?) {
            // Check if input date is today's date
            val format = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
            // Unlike generateTimeSlots, this parse is not caught, so a malformed inputDate throws
            // ParseException here before the spinner is touched.
            val dateIn = format.parse(inputDate)
            val inputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            val formattedInputDate = inputFormat.format(dateIn)
            val currentDateInputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            val formattedCurrentDate = currentDateInputFormat.format(Date())

            // Both dates are reduced to "EEE MMM dd yyyy" text, so time of day does not affect the
            // comparison. The current date is formatted in the device time zone.
            val isToday = formattedInputDate == formattedCurrentDate
            val timeSlots = if (isToday) {
                val currentSlots: MutableList<String?> = ArrayList<String?>()
                val calendar = Calendar.getInstance()
                val currentHour = calendar.get(Calendar.HOUR_OF_DAY)
                val sdf = SimpleDateFormat("HH:00", Locale.ENGLISH)

                // For today, only hours that have already finished are offered. At 09:15 the loop
                // runs i = 0..8 and yields nine slots, ending with "08:00 - 09:00".
                for (i in 0..<currentHour) {
                    calendar.set(Calendar.HOUR_OF_DAY, i)
                    val startTime = sdf.format(calendar.getTime())
                    calendar.add(Calendar.HOUR_OF_DAY, 1)
                    val endTime = sdf.format(calendar.getTime())
                    currentSlots.add(startTime + " - " + endTime)
                }
                currentSlots
            } else {
                generateTimeSlots(inputDate)
            }


            // The spinner must be non-null here. The closed spinner uses R.layout.text_view, while
            // the open list uses the platform dropdown item layout.
            val adapter = ArrayAdapter<String?>(spinner!!.getContext(), R.layout.text_view, timeSlots)
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.setAdapter(adapter)
            // Preselects the last slot. For today that is the most recent finished hour; for other
            // days it is "23:00 - 00:00".
            spinner.setSelection(adapter.getCount() - 1)
        }

        @JvmStatic
        fun setCardColor(cardView: CardView, color: Int) {
            val context = cardView.getContext()
            // color is a color resource id and is resolved to an ARGB int through the card's
            // context before it is applied.
            val colorInt = context.getColor(color)
            cardView.setCardBackgroundColor(colorInt)
        }

        @JvmStatic
        fun setUnselectedBackground(boxView: ConstraintLayout) {
            boxView.setBackground(ContextCompat.getDrawable(boxView.getContext(), R.drawable.bg_unselect_cr_70))
        }

        @JvmStatic
        fun setPickerTextColor(picker: NumberPicker, color: Int) {
            // API 29 added a public NumberPicker.setTextColor. Older releases have no such method,
            // so the else branch reaches the private wheel paint by reflection.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextColor(color)

                // Re-apply the color when the value changes
                picker.setOnValueChangedListener(NumberPickerListener(picker, color))
            } else {
                try {
                    // Paint object for text
                    val selectorWheelPaintField = NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                    selectorWheelPaintField.setAccessible(true)

                    // The wheel draws the neighbouring numbers with this Paint, while the TextView
                    // children show the current value, so both are recolored. invalidate then
                    // forces a redraw in the new color.
                    val paint = selectorWheelPaintField.get(picker) as Paint
                    paint.setColor(color)

                    // Update current visible children
                    var i = 0
                    val count = picker.getChildCount()
                    while (i < count) {
                        val child = picker.getChildAt(i)
                        if (child is TextView) {
                            child.setTextColor(color)
                        }
                        i++
                    }

                    picker.invalidate()
                } catch (ex: NoSuchFieldException) {
                    ex.printStackTrace()
                } catch (ex: IllegalAccessException) {
                    ex.printStackTrace()
                } catch (ex: IllegalArgumentException) {
                    ex.printStackTrace()
                }
            }
        }


        @JvmStatic
        fun applyTheme(context: Context, appTheme: AppTheme) {
            // The choice is saved under "current_theme" in "theme_prefs" and then read back, so
            // the theme applied is whatever is persisted. A style id that matches no AppTheme
            // entry falls back to LIGHT1.
            context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE).edit()
                .putInt("current_theme", appTheme.styleRes)
                .apply()

            val appliedTheme = context.getSharedPreferences("theme_prefs", Context.MODE_PRIVATE)
                .getInt("current_theme", R.style.Theme_Light1)

            val appTheme = AppTheme.entries.find { it.styleRes == appliedTheme } ?: AppTheme.LIGHT1
            // setTheme only affects views inflated afterwards, so this must run before the
            // activity sets its content view.
            context.setTheme(appTheme.styleRes)
        }


        @JvmStatic
        fun setEdgeToEdge(activity: Activity) {
            // The window drops translucent status, draws its own system bar backgrounds, lays out
            // fullscreen behind the status bar, paints that bar black, and passes false to
            // ArrayUtils.setLightStatusBar.
            val window = activity.getWindow()

            // Prepare window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)

            window.setStatusBarColor(Color.BLACK)

            ArrayUtils.setLightStatusBar(window, false)

            // Apply desired appearance and inset activty content
            val appController =  ThreadGuard(window.getDecorView())
            // API 30 (R) and newer use ModernWindowController, and older releases use
            // LegacyWindowController. Both wrap the same ThreadGuard around the decor view and get
            // the same appearance value before insets are applied.
            val controller: WindowController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ModernWindowController(window, appController)
            } else {
                LegacyWindowController(window, appController)
            }
            controller.setAppearance(7)

            controller.applyInsets()
        }

        @JvmStatic
        fun roundToDecimals(decimalPoint: Int, value: Double): Int {
            // Scales by 10^decimalPoint, rounds half up with Math.round, divides back, and
            // converts to Int, which truncates. For decimalPoint 1 and 3.46: 34.6 rounds to 35,
            // back to 3.5, and 3 is returned. A NaN product throws IllegalArgumentException.
            val multiplier = 10.0.pow(decimalPoint.toDouble())
            val multiValue = value * multiplier
            if (multiValue.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            } else {
                val toClamp = multiValue
                // Clamping before the Int conversion pins very large products at Int.MAX_VALUE or
                // Int.MIN_VALUE instead of letting them wrap.
                val result = if (toClamp > 2.147483647E9) {
                    Int.Companion.MAX_VALUE
                } else if (toClamp < -2.147483648E9) {
                    Int.Companion.MIN_VALUE
                } else {
                    Math.round(toClamp).toInt()
                }

                return (result.toDouble() / multiplier).toInt()
            }
        }


        @JvmStatic
        fun showDatePicker(activity: FragmentActivity, listener: (String) -> Unit) {
            // Set current date as default

            // Use DateValidatorPointForward to disable past dates
            val calendarConstraints = CalendarConstraints.Builder()
                .setOpenAt(MaterialDatePicker.todayInUtcMilliseconds()) // opens at today
                .setEnd(MaterialDatePicker.todayInUtcMilliseconds())   // no dates after today
                .setValidator(DateValidatorPointForward.now()) // disables dates before today
                .build()
            // Custom theme and title
            val builder = MaterialDatePicker.Builder.datePicker()
                .setTheme(R.style.CustomDatePicker)
                .setTitleText("Select date")
                .setCalendarConstraints(calendarConstraints)
            // Preselects today as UTC-midnight milliseconds, the same unit the picker reports back
            // on selection.
            val previousData: Long? = MaterialDatePicker.todayInUtcMilliseconds()
            builder.setSelection(previousData) // Sets default selection

            // Now build the picker
            val picker: MaterialDatePicker<Long> = builder.build()

            // Runs only on the positive button, so dismissing the picker never calls listener.
            picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener { selectiondate: Long? ->
                val timeZone = TimeZone.getTimeZone("UTC")

                // Create a timezone-aware Calendar
                val calendar = Calendar.getInstance(timeZone)
                // The selection is the picked day as UTC milliseconds, formatted below in
                // UTC as MM-dd-yyyy.
                calendar.setTimeInMillis(selectiondate as Long)

                // Format with timezone included
                val format = SimpleDateFormat("MM-dd-yyyy", Locale.getDefault())
                format.setTimeZone(timeZone) // Format in UTC


                val formattedDate = format.format(calendar.getTime())

                // Parsing the UTC day text in the device zone gives local midnight of the same
                // calendar day. Its toString is the long form that generateTimeSlots,
                // populateTimeSlots and formatFullDateShort parse.
                listener(SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).parse(formattedDate)!!.toString())

                Log.d("DatePicker", "Selected date (with tz): $formattedDate")
            })

            // showNow commits the dialog fragment immediately under the tag "DATE_PICKER".
            picker.showNow(activity.getSupportFragmentManager(), "DATE_PICKER")
        }


        @JvmStatic
        fun appendValue(obj: Any?, value: Any?): Any? {
            var obj = obj
            if (obj == null) {
                return value
            }

            if (obj is ArrayList<*>) {
                val multi = obj as ArrayList<Any?>
                multi.add(value)
                return multi
            }

            // Initial capacity 4 leaves room for two more appends before the list grows.
            val arrayList: ArrayList<Any?> = ArrayList<Any?>(4)
            arrayList.add(obj)
            arrayList.add(value)
            obj = arrayList

            return obj
        }

        @JvmStatic
        fun formatFullDateShort(inputDate: String): String {
            // Parse full date with month name and timezone
            val inputFormat = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH)
            // Converts the long Date.toString form into "EEE MMM dd yyyy", the input that
            // formatWeekday and its sibling helpers expect. A ParseException propagates to the
            // caller.
            val date = inputFormat.parse(inputDate)

            // Format to short date
            val outputFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.ENGLISH)
            return outputFormat.format(date)
        }

        @JvmStatic
        fun requestWidgetPin(context: Context) {
            // The application context must be a BaseApp with a non-null appOpener, or the cast or
            // !! throws. Its adPending flag is set to false before the system pin dialog is
            // requested.
            val appInstance = context.getApplicationContext() as BaseApp

            appInstance.appOpener!!.adPending = false

            val appWidgetManager = AppWidgetManager.getInstance(context)
            val myProvider = ComponentName(context, HomeWidgetManager::class.java)

            // Opens the dashboard once the widget is pinned
            val pinIntent = Intent(context, DashboardScreen::class.java)
            // Android 12 and later require a mutability flag on PendingIntents.
            // FLAG_UPDATE_CURRENT with request code 0 reuses one intent slot across calls.
            val pendingPinIntent = PendingIntent.getActivity(
                context,
                0,
                pinIntent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            // On launchers without pin support, nothing is requested and the caller gets no
            // signal. The Bundle is passed as extras to requestPinAppWidget.
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val extraData = Bundle()
                extraData.putString("example_key", "example_value")

                appWidgetManager.requestPinAppWidget(myProvider, extraData, pendingPinIntent)
            }
        }

        @JvmStatic
        fun show(v: View) {
            v.visibility = View.VISIBLE
        }

        @JvmStatic
        fun hide(v: View) {
            // GONE removes the view from layout, unlike the INVISIBLE used by setTextOrHide.
            v.visibility = View.GONE
        }

        @JvmStatic
        fun animateProgress(progressBar: ProgressBar, to: Int) {
            // Every call animates from 0, so repeated calls restart from an empty bar and run for
            // 1000 ms. ProgressUpdateListener applies each animated value to progressBar.
            val progressAnimator = ValueAnimator.ofInt(0, to)
            progressAnimator.setDuration(1000)
            progressAnimator.addUpdateListener(ProgressUpdateListener(progressBar, 4))
            progressAnimator.start()
        }

        @JvmStatic
        fun vibrate(context: Context) {
            val vibrator: Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager = context.getSystemService(
                    VibratorManager::class.java
                )
                vibrator = vibratorManager?.getDefaultVibrator()
            } else {
                vibrator = context.getSystemService("vibrator") as Vibrator
            }

            if (vibrator != null) {
                // Issues a single 30 ms pulse at the device's default strength.
                vibrator.vibrate(VibrationEffect.createOneShot(30, VibrationEffect.DEFAULT_AMPLITUDE))
            }
        }

        /**
         * Rounds a number to at most one decimal place using the number format
         * of the saved app language. Falls back to the plain value if parsing fails.
         */
        @JvmStatic
        fun formatLocalNumber(value: Number, context: Context): Double {
            val sharedPreferences = context.getSharedPreferences("lang", Context.MODE_PRIVATE)
            val language = sharedPreferences.getString("language", "en") ?: "en"
            Log.d("LocaleManager", "Retrieved language: $language")
            // The format is built for the language saved in the "lang" preferences, with at most
            // one fraction digit and no grouping. NumberFormat rounds half-even, so 3.46 gives
            // "3.5" and 2.25 gives "2.2". Parsing with the same format lets a comma decimal
            // separator round-trip.
            val format = NumberFormat.getNumberInstance(Locale(language)).apply {
                maximumFractionDigits = 1
                isGroupingUsed = false
            }

            val formatted = format.format(value)

            return try {
                // A null parse result or any parse exception falls back to the unrounded input.
                format.parse(formatted)?.toDouble() ?: value.toDouble()
            } catch (e: Exception) {
                value.toDouble()
            }
        }


        /**
         * Converts a volume from the source unit to the target unit, rounded to one decimal place.
         * Returns 0.0 if the value is not a number.
         */
        @JvmStatic
        fun convertVolume(value: String, targetUnit: String, sourceUnit: String): Double {
            var value: String? = value

            // Parse input as a number safely
            val number: Double? = try {
                if (NumberValidator.isNumeric(value)) value!!.toDouble() else null
            } catch (e: NumberFormatException) {
                null
            }

            if (number == null) {
                return 0.0 // Not a valid number
            }

            // The outer when picks the target unit and the inner one the source unit. An unknown
            // target, an unknown source or a same-unit pair returns the input unrounded through an
            // else branch, so only matched pairs reach the BigDecimal step.
            var conversionFactor: Double = 0.0

            when (targetUnit) {
                "L" -> {
                    when (sourceUnit) {
                        "fl oz (US)" -> conversionFactor = 0.0295735 // 1 fl oz = 0.0295735 L
                        "fl oz (UK)" -> conversionFactor = 0.0284 // 1 fl oz = 0.0284 L
                        "ml" -> conversionFactor = 0.001 // 1 ml = 0.001 L
                        else -> return value!!.toDouble() // Return the value as is if no conversion needed
                    }
                }

                "ml" -> {
                    when (sourceUnit) {
                        "fl oz (US)" -> conversionFactor = 29.57629 // 1 fl oz = 29.57629 ml
                        "fl oz (UK)" -> conversionFactor = 28.4 // 1 fl oz = 28.4 ml
                        "L" -> conversionFactor = 1000.0     // 1 L = 1000 ml
                        else -> return value!!.toDouble()
                    }
                }

                "fl oz (US)" -> {
                    when (sourceUnit) {
                        "L" -> conversionFactor = 33.814 // 1 L = 33.814 fl oz
                        "ml" -> conversionFactor =
                            0.033814 // 1 ml = 0.033814 fl oz
                        "fl oz (UK)" -> conversionFactor =
                            0.9606 / 1.0 // 1 fl oz (UK) = 0.9606 fl oz (US)
                        else -> return value!!.toDouble()
                    }
                }

                "fl oz (UK)" -> {
                    when (sourceUnit) {
                        "L" -> conversionFactor = 35.1951 // 1 L = 35.1951 fl oz (UK)
                        "ml" -> conversionFactor = 0.0351951 // 1 ml = 0.0351951 fl oz (UK)
                        "fl oz (US)" -> conversionFactor =
                            1.042 / 1.0 // 1 fl oz (US) = 1.042 fl oz (UK)
                        else -> return value!!.toDouble()
                    }
                }

                else -> return value!!.toDouble() // No conversion if unit not recognized
            }
            // Convert to BigDecimal
            val valueBigDecimal = BigDecimal(value)

            // Convert to target unit and round to 1 decimal place
            val convertedValue = valueBigDecimal
                .multiply(BigDecimal.valueOf(conversionFactor))
                .setScale(1, RoundingMode.HALF_UP)

            // The product starts from the original text via BigDecimal(value) and is rounded
            // HALF_UP to one place. For 10 fl oz (US) to ml: 10 × 29.57629 = 295.7629, returned as
            // 295.8.
            return convertedValue.toDouble()
        }

        /**
         * Converts kilograms to pounds
         */
        @JvmStatic
        fun kilogramsToPounds(kilograms: Double): Double {
            // Uses 2.20462 lb per kg, so 70 kg gives 154.3234 lb.
            return kilograms * 2.20462
        }

        /**
         * Converts a weight in the given unit ("KG" or "LBS") to kilograms
         */
        @JvmStatic
        fun toKilograms(targetUnit: String?, weight: Double): Float {
            // "LBS" divides by the same 2.20462 used in kilogramsToPounds, so 10 lbs gives about
            // 4.536 kg. "KG", null and any other unit return weight unchanged apart from narrowing
            // to Float.
            val convertedValue: Float
            when (targetUnit) {
                "KG" -> convertedValue = weight.toFloat()
                "LBS" -> convertedValue = (weight / 2.20462).toFloat()
                else -> convertedValue = weight.toFloat()
            }
            return convertedValue.toDouble().toFloat()
        }

        // Holds the resolved loader once found; null means it is not yet resolved or resolving it
        // failed.
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        @JvmField
        var dynamiteLoaderThread: Thread? = null

        // Finds or starts the GmsDynamite thread and caches its context class loader
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // @Synchronized makes the companion the lock, so both cache fields are written under
            // it. The thread is located or created once and kept in dynamiteLoaderThread, and its
            // context class loader is read under the thread's own monitor. A null loader is cached
            // as null, so the next call reads the cached thread again.
            var loader: ClassLoader? = dynamiteClassLoader
            if (dynamiteClassLoader != null) {
                return dynamiteClassLoader
            }
            var thread: Thread? = dynamiteLoaderThread
            if (thread == null) {
                val threadGroup =
                    Looper.getMainLooper().getThread().getThreadGroup()
                thread = if (threadGroup == null) {
                    null
                } else synchronized(Void::class.java) {
                    findDynamiteThread(threadGroup)
                }
                dynamiteLoaderThread = thread
            }
            if (thread != null) {
                synchronized(thread) {
                    try {
                        loader = thread!!.contextClassLoader
                    } catch (e: SecurityException) {
                        Log.w(
                            "DynamiteLoaderV2CL",
                            "Failed to get thread context classloader " + e.message
                        )
                    }
                }
            }
            dynamiteClassLoader = loader
            return dynamiteClassLoader
        }

        // Looks under the main thread's group for a child group named "dynamiteLoader" and creates
        // it if absent. It then returns that group's thread named "GmsDynamite", or else starts a
        // new DynamiteThread there with a null context class loader. A SecurityException while
        // enumerating returns null; one while creating the thread is logged and res is returned as
        // it stands.
        private fun findDynamiteThread(parent: ThreadGroup): Thread? {
            try {
                val arr = arrayOfNulls<ThreadGroup>(parent.activeGroupCount())
                parent.enumerate(arr)
                var dynamiteGroup: ThreadGroup? = null
                val length = arr.size
                var i = 0
                while (true) {
                    if (i < length) {
                        val elem = arr.get(i)
                        if (elem!!.name == "dynamiteLoader") {
                            dynamiteGroup = elem
                            break
                        } else {
                            i++
                        }
                    } else {
                        break
                    }
                }
                if (dynamiteGroup == null) {
                    dynamiteGroup = ThreadGroup(parent, "dynamiteLoader")
                }
                val threads = arrayOfNulls<Thread>(dynamiteGroup.activeCount())
                dynamiteGroup.enumerate(threads)
                for (elem2 in threads) {
                    if (elem2!!.name == "GmsDynamite") {
                        return elem2
                    }
                }
                var res: Thread? = null
                try {
                    res = DynamiteThread(dynamiteGroup)
                    res.contextClassLoader = null
                    res.start()
                } catch (e: SecurityException) {
                    Log.w(
                        "DynamiteLoaderV2CL",
                        "Failed to enumerate thread/threadgroup " + e.message
                    )
                }
                return res
            } catch (ex: SecurityException) {
                Log.w(
                    "DynamiteLoaderV2CL",
                    "Failed to enumerate thread/threadgroup " + ex.message
                )
                return null
            }
        }

        @JvmStatic
        fun parseTime(timeString: String): Calendar {
            // Tries the 12-hour "hh:mm a" pattern first and falls back to "HH:mm", matching the
            // AM/PM marker in the device locale. "07:30 PM" parses as 19:30, and "19:30" fails the
            // first pattern for lack of a marker and parses on the second. The result carries
            // today's date, with seconds and milliseconds at zero.
            val locale = Locale.getDefault()
            val inputFormat12 = SimpleDateFormat("hh:mm a", locale)
            val inputFormat24 = SimpleDateFormat("HH:mm", locale)

            val parsedDate = try {
                inputFormat12.parse(timeString)
            } catch (e: Exception) {
                try {
                    inputFormat24.parse(timeString)
                } catch (e2: Exception) {
                    // When both patterns fail, an IllegalArgumentException is thrown and the
                    // ParseException details are dropped.
                    throw IllegalArgumentException("Invalid time format")
                }
            }

            val today = Calendar.getInstance()
            val calendar = Calendar.getInstance().apply {
                parsedDate?.let { time = it }
                set(Calendar.YEAR, today.get(Calendar.YEAR))
                set(Calendar.MONTH, today.get(Calendar.MONTH))
                set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH))
            }

            return calendar
        }

        @JvmField
        val completingAlready: ConsumeParams? = ConsumeParams("COMPLETING_ALREADY", 6)

        @JvmField
        val completingWaitingChildren: ConsumeParams? = ConsumeParams("COMPLETING_WAITING_CHILDREN", 6)

        @JvmField
        val completingRetry: ConsumeParams? = ConsumeParams("COMPLETING_RETRY", 6)

        @JvmField
        val tooLateToCancel: ConsumeParams? = ConsumeParams("TOO_LATE_TO_CANCEL", 6)

        @JvmField
        val sealed: ConsumeParams? = ConsumeParams("SEALED", 6)

        @JvmField
        val fieldOff: CompletionFlag? = CompletionFlag(false)

        @JvmField
        val fieldOn: CompletionFlag? = CompletionFlag(true)
        // Converts CIE XYZ to the LMS cone space, with each row multiplied by an XYZ column giving
        // one of L, M and S. lmsToXyzMatrix performs the reverse conversion.
        @JvmField
        val xyzToLmsMatrix = arrayOf<FloatArray?>(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmStatic
        fun lStarThreshold(): Float {
            // Gives relative luminance Y on a 0–100 scale for L* = 50, using Y = ((L* + 16) /
            // 116)^3 × 100. That is (66/116)^3 × 100 ≈ 18.42.
            return (((50.0f + 16.0) / 116.0).pow(3.0)).toFloat() * 100f
        }

        @JvmField
        val lmsToXyzMatrix = arrayOf<FloatArray?>(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        @JvmStatic
        fun linearizeChannel(channelValue: Int): Float {
            // Applies the inverse sRGB transfer curve: normalized values up to 0.04045 are divided
            // by 12.92, and higher values follow the 2.4 power curve. The result is scaled to
            // 0–100 to match whitePoint, so 255 gives 100 and 128 about 21.59.
            val channelNormalized = channelValue / 255f
            val linearChannel = if (channelNormalized <= 0.04045f)
                channelNormalized / 12.92f
            else
                ((channelNormalized + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
            return linearChannel * 100f
        }

        // D65 reference white in XYZ, scaled so that Y is 100.
        @JvmField
        val whitePoint = floatArrayOf(95.047f, 100.0f, 108.883f)

        // Converts linear sRGB to XYZ. The middle row holds the luminance weights, so it produces
        // Y.
        @JvmField
        val rgbToXyzMatrix = arrayOf<FloatArray?>(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmStatic
        fun createRequest(url: String?, listener: Listener?): Request {
            return Request(url, RequestWrapper(listener))
        }

        @JvmField
        val lockPool: LockPool = LockPool(4)

        @JvmStatic
        fun unwrapValue(maybeTriple: Any?): Any? {
            // A TargetMode with a non-null state is replaced by that state. A TargetMode with a
            // null state, and any other value, are returned unchanged.
            val target = maybeTriple as? TargetMode
            return target?.state ?: maybeTriple
        }

        @JvmStatic
        fun fadeOutAndRelease(mediaPlayer: MediaPlayer?) {
            try {
                // Smooth fade duration
                val fadeDurationMs: Int = 1500 // 1.5 seconds
                val steps: Int = 30 // more steps = smoother
                // 1500 / 30 gives a 50 ms step, so thirty DispatchRunnables are posted to the main
                // looper at 50, 100, … 1500 ms. They share one FloatRef starting at 0.5, so each
                // step sees the volume the previous step left, and this method returns before any
                // of them runs.
                val delay = (fadeDurationMs / steps).toLong()
                val volume = Ref.FloatRef()
                volume.element = 0.5f
                val handler: Handler = Handler(Looper.getMainLooper())

                // Gradually reduce volume
                for (i in 1..steps) {
                    handler.postDelayed(
                        DispatchRunnable(
                            volume,
                            steps,
                            5,
                            mediaPlayer
                        ), delay * i
                    )
                }
            } catch (d: Exception) {
                Log.d("Extention", "fadeOutAndRelease: " + d.message)
            }
        }

        // Waits for a completed task or suspends until it completes
        @JvmStatic
        suspend fun awaitTask(task: Task<*>): Any? {
            // A task that has already completed is resolved without suspending. Its exception is
            // rethrown first, a cancelled task then raises CancellationException, and otherwise
            // the result is returned.
            if (task.isComplete) {
                val exception = task.exception
                if (exception != null) {
                    throw exception
                }
                if (task.isCanceled) {
                    throw CancellationException("Task $task was cancelled normally.")
                }
                return task.result
            }
            // Otherwise the coroutine suspends until the CompletionListener registered on
            // Executors resumes the continuation.
            return suspendCancellableCoroutine { continuation ->
                @Suppress("UNCHECKED_CAST")
                (task as Task<Any?>).addOnCompleteListener(Executors, CompletionListener(continuation))
            }
        }

        // Returns the expired head node, or null if none has expired yet
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitExpiredNode(): Node? {
            // Node.head is a sentinel, and head.next is taken as the next node to expire. There
            // are three outcomes. With an empty queue, the call waits up to idleTimeoutMillis and
            // returns the head itself only if the queue is still empty after the full idle time.
            // If the first node is not yet due, it waits and returns null. If the first node is
            // due, it unlinks and returns that node.
            val head = Node.head!!
            val node = head.next
            val startNanos = System.nanoTime()
            if (node == null) {
                Node.condition.await(Node.idleTimeoutMillis, TimeUnit.MILLISECONDS)
                return if (Node.head!!.next == null && System.nanoTime() - startNanos >= Node.idleTimeoutNanos) {
                    Node.head
                } else {
                    null
                }
            }
            // timeoutAt is compared against System.nanoTime. A node due 2,000,000 ns from now
            // causes a 2 ms wait and a null result, so the caller looks again.
            val waitNanos = node.timeoutAt - startNanos
            if (waitNanos > 0L) {
                Node.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            // The node is unlinked from the queue, and its next is cleared so that it holds no
            // reference back into the queue.
            Node.head!!.next = node.next
            node.next = null
            return node
        }

        @JvmStatic
        fun bmiColor(bmi: Double, context: Context): Int {
            // The checks run in order, so each branch covers a half-open band: 24.9 maps to
            // colorNormal, 27 to colorOverweight and 40 to colorObeseClassIII. Only NaN fails
            // every comparison and reaches the white fallback.
            val colorRes = when {
                bmi < 18.5 -> R.color.colorUnderweight
                bmi < 25.0 -> R.color.colorNormal
                bmi < 30.0 -> R.color.colorOverweight
                bmi < 35.0 -> R.color.colorObeseClassI
                bmi < 40.0 -> R.color.colorObeseClassII
                bmi >= 40.0 -> R.color.colorObeseClassIII
                else -> android.R.color.white
            }
            return ContextCompat.getColor(context, colorRes)
        }

        @JvmStatic
        fun renderBitmap(context: Context?, appMonitoredTextBadge: Int): Bitmap {
            // context must be non-null. The badge view is rendered off screen: measured at exactly
            // 300×320 px, laid out at the origin, drawn into an ARGB_8888 bitmap, and then scaled
            // down.
            val textBadgeView = TextBadgeView(context!!, appMonitoredTextBadge)


            // Set layout params
            textBadgeView.setLayoutParams(
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            )
            textBadgeView.setText2(appMonitoredTextBadge.toString() + "")


            // Measure and layout the view
            val desiredWidth = 300
            val desiredHeight = 320
            val measuredWidth = View.MeasureSpec.makeMeasureSpec(desiredWidth, View.MeasureSpec.EXACTLY)
            val measuredHeight = View.MeasureSpec.makeMeasureSpec(desiredHeight, View.MeasureSpec.EXACTLY)
            textBadgeView.measure(measuredWidth, measuredHeight)
            textBadgeView.layout(
                0,
                0,
                textBadgeView.getMeasuredWidth(),
                textBadgeView.getMeasuredHeight()
            )

            // Create a bitmap and draw the view onto it
            val bitmap = Bitmap.createBitmap(
                textBadgeView.getWidth(),
                textBadgeView.getHeight(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            textBadgeView.draw(canvas)


            // Resize the bitmap to fit the widget size while maintaining the aspect ratio
            val maxWidth = 150 // Adjust this value based on your widget's width
            val maxHeight = 160 // Adjust this value based on your widget's height

            // Taking the smaller ratio keeps the aspect ratio: min(150/300, 160/320) = 0.5 gives
            // 150×160, and the final createScaledBitmap call filters while downscaling.
            val scaleFactor = Math.min(
                maxWidth.toFloat() / bitmap.getWidth(),
                maxHeight.toFloat() / bitmap.getHeight()
            )
            val scaledWidth = (bitmap.getWidth() * scaleFactor).toInt()
            val scaledHeight = (bitmap.getHeight() * scaleFactor).toInt()

            return Bitmap.createScaledBitmap(
                bitmap,
                scaledWidth,
                scaledHeight,
                true
            ) // Apply filtering
        }
    }
}

// The same helpers in the extension form the Kotlin screens call them in (imported from app.util.helpers).

fun View.show() = CommonUtils.show(this)

fun View.hide() = CommonUtils.hide(this)

/**
 * Empty text leaves the view INVISIBLE rather than GONE, as in CommonUtils.setTextOrHide.
 */
fun TextView.setTextOrHide(text: String) = CommonUtils.setTextOrHide(this, text)

fun TextView.colorTextAfterChar(text: String, color: Int, targetString: Char) =
    CommonUtils.colorTextAfterChar(this, text, color, targetString)

fun ProgressBar.animateProgress(to: Int) = CommonUtils.animateProgress(this, to)

fun String.formatFullDateShort(): String = CommonUtils.formatFullDateShort(this)

/**
 * Passes the receiver as the Number; the result is rounded through the saved app language's number
 * format.
 */
fun Number.formatLocalNumber(context: Context): Double = CommonUtils.formatLocalNumber(this, context)

fun Double.kilogramsToPounds(): Double = CommonUtils.kilogramsToPounds(this)

/**
 * The receiver is widened to Double, and the Int result is truncated as described at
 * CommonUtils.roundToDecimals.
 */
fun Number.roundToDecimals(decimalPoint: Int): Int = CommonUtils.roundToDecimals(decimalPoint, toDouble())

/** Shows the drawable resource [resId] in this image view. */
fun ImageView.setDrawable(resId: Int) = setImageResource(resId)

/**
 * These top-level forms serve call sites without a receiver and pass their arguments through
 * unchanged.
 */
fun setPickerTextColor(picker: NumberPicker, color: Int) = CommonUtils.setPickerTextColor(picker, color)

fun convertVolume(value: String, targetUnit: String, sourceUnit: String): Double =
    CommonUtils.convertVolume(value, targetUnit, sourceUnit)

fun fadeOutAndRelease(mediaPlayer: MediaPlayer?) = CommonUtils.fadeOutAndRelease(mediaPlayer)
