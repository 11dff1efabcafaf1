package app.service

import android.content.Context
import android.media.MediaCodec
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.constraints.TrackerHolder
import app.constraints.TrackerListener
import java.io.File
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import serial.builders.DescriptorFactory
import serial.descriptor.SerialDescriptor
import serial.descriptor.SerialKinds
import serial.internal.EnumBuilderAction
import serial.internal.EnumDescriptor
import serial.internal.EnumMeta

/**
 * One class serves many call sites: tag picks the branch and fixes which types first and second
 * must have. A wrong pairing fails with ClassCastException when invoked.
 */
class PlaybackTask(
    val tag: Int, // Determines which logic branch each invoke() executes
    val first: Any?, // First captured argument
    val second: Any? // Second captured argument
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (tag) {

            // 0 ──────────────────────────────────────────────────────────────
            // Build the file of the preferences datastore
            0 -> {
                val context = first as Context
                val name = second as PreferenceStoreKey
                // For a name of "user", this yields the file
                // filesDir/datastore/user.preferences_pb.
                val fileName = name.name + ".preferences_pb"

                File(context.applicationContext.filesDir, "datastore/$fileName")
            }

            // 1 ──────────────────────────────────────────────────────────────
            // Unregister a listener from its tracker
            1 -> {
                // Shares releaseResources with the fallback branch, where tag 1 selects listener
                // removal.
                releaseResources()
                Unit
            }

            // 2 ──────────────────────────────────────────────────────────────
            // Message describing the frame being encoded
            2 -> {
                // This branch only builds the message text; nothing is written here.
                val frameIndex = first as Ref.IntRef
                val bufferInfo = second as MediaCodec.BufferInfo
                "startEncoding rendering frame: ${frameIndex.element}, " +
                        "presentationTimeUs ${bufferInfo.presentationTimeUs}"
            }

            // 3 ──────────────────────────────────────────────────────────────
            // Message describing a failed read
            3 -> {
                val file = first as File
                val exception = second as Exception
                "readBytes(): file = ${file.name} - failed with Exception: ${exception.message}"
            }

            // 4 ──────────────────────────────────────────────────────────────
            // Message describing a byte write
            4 -> {
                val file = first as File
                val data = second as ByteArray
                "writeBytes(): file = ${file.name}, bytes = ${data.size}"
            }

            // Tag 5, drawing a frame into a capture target, is now app.service.CaptureFrameTask.

            // 6 ──────────────────────────────────────────────────────────────
            // Return the enum descriptor, building it if missing
            6 -> buildEnumDescriptor()

            // 7 ──────────────────────────────────────────────────────────────
            // Build the enum descriptor through the descriptor builder
            7 -> buildEnumDescriptor()

            // 8 ──────────────────────────────────────────────────────────────
            // Use the producer's result, else the source's default
            8 -> {
                // The producer is optional. A null producer or a null result falls back to the
                // default, and second is cast only in that case.
                val loadIcon = first as (() -> Any?)?
                loadIcon?.invoke() ?: (second as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            }

            // Tag 9 (day colour) now lives in DayIconColorTask.
            else -> {
                // Every other tag takes releaseResources; the dashboard's stop-service
                // fallback now lives in StopStepServiceTask.
                releaseResources()
                Unit
            }
        }
    }

    fun releaseResources() {
        when (tag) {

            // Listener unregistration
            1 -> {
                val tracker = (first as TrackerHolder).tracker
                val callback = second as TrackerListener
                // Removal and the emptiness check run under one lock, so code that also takes the
                // lock cannot change the set between them.
                synchronized(tracker.lock) {
                    // Tracking stops only when this call removed the listener and left none.
                    // Removing an absent listener changes nothing.
                    if (tracker.listeners.remove(callback) && tracker.listeners.isEmpty()) {
                        // Stop tracking if no more listeners remain
                        tracker.stopTracking()
                    }
                }
            }
        }
    }

    fun buildEnumDescriptor(): SerialDescriptor {
        // Tag 6 takes first as EnumMeta and second as the serial name. Any other tag swaps the two
        // and builds through DescriptorFactory.
        return when (tag) {
            6 -> {
                val meta = first as EnumMeta
                // A descriptor already present on meta is returned as is, and names are registered
                // only when none exists.
                var descriptor: SerialDescriptor? = meta.descriptor
                if (descriptor == null) {
                    val serialName = second as String
                    val enumConstants = meta.values
                    val result = EnumDescriptor(serialName, enumConstants.size)
                    descriptor = result

                    // Register each enum name into the descriptor
                    for (enumName in enumConstants) {
                        val name = enumName.name
                        // Slots are filled in enum order starting from added + 1, and added is
                        // advanced before each write.
                        val index = result.added + 1
                        result.added = index
                        val names = result.names
                        names[index] = name
                        result.optional[index] = false
                        result.annotations[index] = null

                        // Once the last element is added, index names by position
                        if (index == result.elementsCount - 1) {
                            // The map is built only when the written slot reaches elementsCount -
                            // 1. A repeated name maps to its last position.
                            val map = HashMap<String, Int>()
                            for (i in names.indices) {
                                map[names[i]] = i
                            }
                            result.indices = map
                        }
                    }
                }
                descriptor
            }

            else -> DescriptorFactory.build(
                first as String,
                SerialKinds.ENUM,
                arrayOf<SerialDescriptor>(),
                EnumBuilderAction(second as EnumMeta, 0)
            )
        }
    }
}
