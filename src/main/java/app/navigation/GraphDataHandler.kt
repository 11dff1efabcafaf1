package app.navigation

import android.util.Log
import android.view.TextureView
import android.view.View
import app.ads2.FailureLogger
import app.capture.CaptureStats
import app.display.TextureSnapshotTask
import app.lifecycle.LockBarrier
import app.lifecycle.ThreadUtils
import app.model.ActivityEntry
import app.model.WeightEntry
import app.replay.wireframe.WindowNode
import app.steps.util.MultiActionCallback
import threading.ThreadGuard
import app.util.helpers.CommonUtils
import firestore.LogOwner
import app.util.ListenerAdapter
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import kotlin.jvm.internal.Ref
import stepup.walkingapp.pedometer.steptracker.R
import stepup.walkingapp.pedometer.steptracker.ui.fragments.WeightGraphFragment
import java.util.Date

// caseId selects which of the captured callbacks this instance runs.
class GraphDataHandler(
    val receiver: Any?,
    val extraRef: Any?,
    val payload: Any?,
    val extraPayload: Any?,
    val caseId: Int
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        when (caseId) {
            0 -> {
                val entry = arg as NavBackStackEntry
                (receiver as Ref.BooleanRef).element = true
                (extraRef as NavController).addToBackStack(
                    payload as NavDestination,
                    extraPayload as android.os.Bundle,
                    entry,
                    emptyList()
                )
            }
            1 -> {
                val view = arg as View
                if (view is TextureView) {
                    val node = CaptureStats.captureTextureView(view, receiver as WindowNode)
                    // Texture views that are sensitive or yield no node are skipped, with no count
                    // change and no snapshot.
                    if (node != null && !node.isSensitive) {
                        val lock = extraRef as LockBarrier
                        // The count is raised under lock.lock before the snapshot task is posted,
                        // so it is already counted when the task runs on the main thread.
                        synchronized(lock.lock) { lock.count++ }
                        val canvas = payload as android.graphics.Canvas
                        val threadGuard = extraPayload as ThreadGuard
                        ThreadUtils.runOnMain(TextureSnapshotTask(view, canvas, node, threadGuard, lock))
                    }
                }
            }
            2 -> {
                val result = arg as List<WeightEntry>
                Log.d("WeightGraph", "setPrevYearDaysGraph: $result")

                val thisFragment = receiver as WeightGraphFragment
                val averageWeightGainLoss = thisFragment.calculateAverageChange(result)

                // mutableMapOf keeps insertion order, so months follow the order of their first
                // entry in result.
                val groupedData = mutableMapOf<String, MutableList<WeightEntry>>()
                val monthFormat = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH)
                result.forEach {
                    val inputFormat = java.text.SimpleDateFormat("EEE MMM dd yyyy", java.util.Locale.ENGLISH)
                    // A date string that does not match the pattern makes parse throw, which stops
                    // the whole graph update.
                    val date = inputFormat.parse(it.date)
                    val key = monthFormat.format(date!!)
                    groupedData.getOrPut(key) { mutableListOf() }.add(it)
                }

                val tempMonthList = extraRef as MutableList<String>
                val monthList = extraPayload as MutableList<String>
                val averageWeightList = payload as MutableList<kotlin.Float>

                for ((month, weights) in groupedData) {
                    val sortedWeights = weights.sortedWith(Comparator<WeightEntry> { e1, e2 ->
                        val date1 = java.text.SimpleDateFormat("EEE MMM dd yyyy", java.util.Locale.ENGLISH).parse(e1.date)!!
                        val date2 = java.text.SimpleDateFormat("EEE MMM dd yyyy", java.util.Locale.ENGLISH).parse(e2.date)!!
                        date1.compareTo(date2)
                    })
                    if (sortedWeights.isNotEmpty()) {
                        // The change within a month is its last weight minus its first by date;
                        // 80.0 then 78.5 gives -1.5, and a single entry gives 0.
                        val averageChange = sortedWeights.last().weight - sortedWeights.first().weight
                        tempMonthList.add(month)
                        monthList.add(java.text.SimpleDateFormat("MMM", java.util.Locale.ENGLISH).format(java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(month)!!))
                        // The month's difference is computed in stored units and converted only
                        // when the saved unit is "LBS".
                        averageWeightList.add(
                            (if (thisFragment.savedWeightUnit == "LBS") CommonUtils.kilogramsToPounds(averageChange.toDouble()) else averageChange).toFloat()
                        )
                    }
                }

                // Months are parsed with their year, so "Dec 2023" sorts before "Jan 2024".
                val sortedData = tempMonthList.zip(averageWeightList).sortedWith(Comparator<Pair<String, kotlin.Float>> { (monthA, _), (monthB, _) ->
                    val dateA = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(monthA)!!
                    val dateB = java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(monthB)!!
                    dateA.compareTo(dateB)
                })

                val sortedTempMonthList = sortedData.map { it.first }
                val sortedAverageWeightList = sortedData.map { it.second }
                // The labels follow the values into the sorted order.
                monthList.clear()
                sortedTempMonthList.mapTo(monthList) { java.text.SimpleDateFormat("MMM", java.util.Locale.ENGLISH).format(java.text.SimpleDateFormat("MMM yyyy", java.util.Locale.ENGLISH).parse(it)!!) }

                WeightGraphFragment.updateChart(thisFragment, monthList, sortedAverageWeightList)

                (thisFragment.binding.averageWeightText as android.widget.TextView).text =
                    thisFragment.getString(R.string.average_weight_lost_last_365_days) +
                        " " + averageWeightGainLoss + " " + thisFragment.savedWeightUnit
            }
            else -> {
                // Bumps the counters of an existing document or creates it, then appends an activity log entry.
                val snapshot = arg as DocumentSnapshot
                val documentRef = receiver as DocumentReference
                // An existing document only has its counters bumped; a missing one is created with
                // the activity name and the device's current time.
                if (snapshot.exists()) {
                    documentRef.update(
                        "openCount", FieldValue.increment(1L),
                        "lastOpened", FieldValue.serverTimestamp()
                    )
                } else {
                    val activityName = extraRef as String
                    documentRef.set(ActivityEntry(activityName, Timestamp(Date())))
                }
                // The log entry is added whether or not the document existed.
                val collectionRef = documentRef.collection("activityLogs")
                val model = payload as java.util.HashMap<String, Any>
                collectionRef.add(model)
                    .addOnSuccessListener(
                        ListenerAdapter(
                            5,
                            MultiActionCallback(extraPayload as LogOwner, 23)
                        )
                    ).addOnFailureListener(FailureLogger(extraPayload as LogOwner, 1))
            }
        }
    }
}
