/*
 * Helpers here convert JSON between org.json objects, Android JsonReader/JsonWriter streams and
 * Bundles, round integer division and base-2 logarithms by a RoundingMode, decode and scale
 * bitmaps, write logs only when their tag is loggable, run rule sets, and load a dynamite module.
 * The JSON helpers call each other recursively: readJsonObject and readJsonArray call each other
 * for nested values, and writeValue hands JSONObject content to writeJsonObject, which alternates
 * with writeJsonArray. The abstract instance part leaves view lookup, typeface and layout-mode
 * handling, activity results and transition hooks to subclasses. Two of its helpers post that work
 * onto the main thread.
 */
package app.util2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.JsonReader
import android.util.JsonToken
import android.util.JsonWriter
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.h1_2
import androidx.lifecycle.w
import bitmaps.BitmapHolder
import callbacks.AppCompatCallbackHolder
import app.support.WireframeNodes
import com.google.android.gms.internal.ads.zzfgm
import comparators.Comparator2
import dynamite.DynamiteLoader
import futures.ListenerNode
import futures.StateHolder
import futures.ViewAncestorInfo
import host.ActivityContext
import java.io.IOException
import java.io.StringWriter
import java.math.RoundingMode
import java.util.ArrayList
import jobs.JobLog
import kotlin.jvm.internal.Ref
import logging.AdLog
import logs.DebugLog
import messages.BitmapSizeMessage
import modules.ModuleCreator
import modules.ModuleLoadException
import app.replay.wireframe.WindowNode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import owners.OwnerHolder
import params.ConsumeParams
import prefs.PrefKey
import rules.RuleFailure
import ruleset.RuleSet
import app.ui.snapshot.PaintUtilsKt
import sorting.SortUtils
import stepup.walkingapp.pedometer.steptracker.R
import sync.SharedLock
import threads.ThreadGuard
import threads.ThreadListener
import visitors.ContainsMatchVisitor

/**
 * The constructor argument is ignored. Subclasses supply behaviour through the abstract members
 * below, and every shared helper sits in the companion, where it can be called without an
 * instance.
 */
abstract class AppUtils(@Suppress("UNUSED_PARAMETER") source: Any?) {

    companion object {
        @JvmField
        val noOwner =
            ConsumeParams("NO_OWNER", 6)
        @JvmField
        val sessionIdKey =
            PrefKey(
                "session_id"
            )
        /**
         * Volatile, so a listener written on one thread is visible to readers on other threads
         * without locking. It starts null, so every reader must cope with no listener being set.
         */
        @JvmField
        @Volatile
        var primaryListener: ThreadListener?
            =
                null
        @JvmField
        @Volatile
        var secondaryListener: ThreadGuard? =
            null
        @JvmField
        var debugEnabled =
            false
        @JvmField
        val sharedLock =
            SharedLock(
                1
            )

        @JvmField
        val interpolatorNames = arrayOf(
            "standard", "accelerate", "decelerate",

            "linear"
        )

        /**
         * Prefixes the receiver to build a log tag, so "Sync".runtimeTag() gives "TRuntime.Sync".
         * debug and error both use it, so their checks and their output share one tag.
         */
        @JvmStatic
        fun String.runtimeTag(): String {
            return "TRuntime.$this"
        }

        /**
         * Appends to the caller's list when one is given, so that list is changed and returned,
         * and makes a new list otherwise. A null jsonArray returns the list untouched, which may
         * be empty.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun jsonArrayToList(
            jsonArray: JSONArray?,
            list: ArrayList<String>?
        ): List<String> {
            val list = list ?:
            ArrayList()
            if ( jsonArray !=
                null
            ) {
                for (i in 0 until jsonArray.length()) {
                    // getString can throw JSONException, and that propagates to the caller. Items
                    // added before the failing index stay in the list.
                    list.add(jsonArray.getString(i))
                }
            }
            return list
        }

        /**
         * The reader must be positioned at the start of an array. On return it has consumed the
         * closing bracket, so the caller can keep reading sibling values.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readStringList(jsonReader: JsonReader): ArrayList<String> {
            val list = ArrayList<String>()
            jsonReader.beginArray()
            while (jsonReader.hasNext()) {
                list.add(jsonReader.nextString())
            }
            jsonReader.endArray()
            return list
        }

        /**
         * Copies each top-level entry into a Bundle by its runtime type and recurses for nested
         * objects. Entries it cannot map are logged through AdLog and left out, so the Bundle can
         * have fewer keys than the JSON. A null input returns null, not an empty Bundle.
         */
        @JvmStatic
        fun jsonToBundle(json: JSONObject?): Bundle? {
            if ( json ==
                null
            ) return null
            val keys =
                json.keys()
            val bundle = Bundle()
            while (keys.hasNext()) {
                val key =
                    keys.next()
                val value = json.opt(
                    key
                )
                // A null value adds nothing to the Bundle. The Int test comes before the Long
                // test, so each integer value goes into whichever typed slot matches its boxed
                // type.
                if ( value ==
                    null
                ) {
                } else if (value is Boolean) {
                    bundle.putBoolean(
                        key, value
                    )
                } else if (value is Double) {
                    bundle.putDouble(
                        key, value
                    )
                } else if (value is Int) {
                    bundle.putInt(
                        key, value
                    )
                } else if (value is Long) {
                    bundle.putLong(
                        key, value
                    )
                } else if ( value is String ) {
                    bundle.putString(
                        key,
                        value
                    )
                } else if (value is JSONArray) {
                    val array =
                        value
                    // An empty array adds no key at all, because there is no element to decide the
                    // array type.
                    if ( array.length() ==
                        0
                    ) {
                    } else {
                        val length = array.length()
                        var firstElement: Any? = null
                        var i = 0
                        // The first non-null element decides the bundle array type
                        while ( firstElement ==
                            null
                            && i <
                            length
                        ) {
                            // isNull counts JSONObject.NULL as null, so placeholders are skipped
                            // while the loop looks for the element that decides the type.
                            firstElement =
                                if (array.isNull(i)) null else array.opt(i)
                            i++
                        }
                        // All elements are converted by the type of that first element. For [null,
                        // 3, "x"] the element 3 chooses a double array, and optDouble yields [NaN,
                        // 3.0, NaN].
                        if (firstElement != null) {
                            if (firstElement is JSONObject) {
                                val bundles = arrayOfNulls<Bundle>(length)
                                for (index in 0 until length) {
                                    bundles[index] =
                                        if (array.isNull(index)) null else jsonToBundle(array.optJSONObject(index))
                                }
                                bundle.putParcelableArray(key, bundles)
                            } else if (firstElement is Number) {
                                // optDouble falls back to NaN for nulls and for values it cannot
                                // read as numbers, so the array keeps its full length.
                                val doubles = DoubleArray(array.length())
                                for (index in 0 until length) {
                                    doubles[index] = array.optDouble(index)
                                }
                                bundle.putDoubleArray(key, doubles)
                            } else if (firstElement is CharSequence) {
                                val strings = arrayOfNulls<String>(length)
                                for (index in 0 until length) {
                                    strings[index] =
                                        if (array.isNull(index)) null else array.optString(
                                            index
                                        )
                                }
                                bundle.putStringArray(key, strings)
                            } else if (firstElement is Boolean) {
                                val booleans = BooleanArray(length)
                                for (index in 0 until length) {
                                    // Elements that are not booleans become false, because
                                    // optBoolean defaults to false.
                                    booleans[index] = array.optBoolean(index)
                                }
                                bundle.putBooleanArray(key, booleans)
                            } else {
                                AdLog.logMessage(
                                    String.format(
                                        "JSONArray with unsupported type %s for key:%s",
                                        firstElement.javaClass.canonicalName,
                                        key
                                    )
                                )
                            }
                        } else {
                            // Arrays made only of nulls are logged and left out of the Bundle.
                            AdLog.logMessage(
                                "Expected JSONArray with at least 1 non-null element for key:$key"
                            )
                        }
                    }
                } else if (value is JSONObject) {
                    // Recursing keeps nested objects as nested Bundles, so each level of the JSON
                    // tree becomes one Bundle level.
                    bundle.putBundle(
                        key,
                        jsonToBundle(
                            value
                        )
                    )
                } else {
                    // Any other value, including JSONObject.NULL, is logged and not stored.
                    AdLog.logMessage(
                        "Unsupported type for key:$key"
                    )
                }
            }
            return bundle
        }

        /**
         * The visitor gets the shared BooleanRef and may set it while WireframeNodes walks the
         * tree. The result is read only after the walk, and it stays false unless the visitor sets
         * it.
         */
        @JvmStatic
        fun containsMatch(node: WindowNode): Boolean {
            val found =
                Ref.BooleanRef()
            WireframeNodes.forEachNode(
                node,
                ContainsMatchVisitor(
                    found, 1
                )
            )
            return found.element
        }

        /**
         * A null limit means no limit, so any count passes. Otherwise the limit itself is allowed:
         * a limit of 5 accepts counts up to and including 5.
         */
        @JvmStatic
        fun isWithinJobLimit(jobLog: JobLog, count: Int): Boolean {
            val jobNumberLimit = jobLog.jobNumberLimit
            return jobNumberLimit ==
                    null
                ||
                count <=
                jobNumberLimit
        }

        /**
         * The bitmap takes the rect's width and height and is filled with one fixed colour before
         * it is wrapped with the timestamp. Bitmap.createBitmap throws IllegalArgumentException
         * when the rect has zero or negative width or height.
         */
        @JvmStatic
        fun createBitmapHolder(rect: Rect, timestamp: Long): BitmapHolder {
            return BitmapHolder(
                timestamp,
                Bitmap.createBitmap(
                    rect.width(),
                    rect.height(),
                    Bitmap.Config.ARGB_8888
                )
                    .apply { eraseColor(-8616297) })
        }

        /**
         * The cast throws ClassCastException when owner is not an h1_2. Its g() result is stored
         * beside the owner.
         */
        @JvmStatic
        fun createOwnerHolder(
            owner: w
        ): OwnerHolder {
            return OwnerHolder(
                owner,
                (owner as h1_2).g()
            )
        }

        /**
         * The message is formatted only when the tag is loggable at DEBUG, so calls that are
         * switched off cost no string work. arg fills the format as its only argument.
         */
        @JvmStatic
        fun debug(arg: Any?, tag: String, format: String) {
            val runtimeTag =
                tag.runtimeTag()
            if ( Log.isLoggable(
                    runtimeTag,
                    Log.DEBUG
                )
            ) {
                Log
                    .d(
                        runtimeTag,
                        String.format(
                            format, arg
                        )
                    )
            }
        }

        /**
         * The same tag check as debug, at ERROR level. The message and exception go to Log.e
         * unchanged, and either may be null.
         */
        @JvmStatic
        fun error(tag: String, message: String?, exception: Exception?) {
            val runtimeTag =
                tag.runtimeTag()
            if ( Log.isLoggable(
                    runtimeTag,
                    Log.ERROR
                )
            ) {
                Log
                    .e(
                        runtimeTag,
                        message,
                        exception
                    )
            }
        }

        /**
         * Rules run in the order Comparator2(2) gives them, not in the set's own order. Every
         * failure is reported to the set. Without a stopping rule, evaluation continues and false
         * is returned at the end. An empty rule set returns true.
         */
        @JvmStatic
        fun applyRules(obj: Any?, ruleSet: RuleSet): Boolean {
            val rules = ruleSet.rules
            val sortedRules = SortUtils.sortedWith(
                Comparator2(2),
                rules
            )
            var passed = true
            for (rule in sortedRules) {
                val result = rule.evaluate(obj)
                if ( result is
                            RuleFailure
                ) {
                    ruleSet.onRuleFailure(
                        result.reason
                    )
                    // A failing rule marked stopOnFailure ends the run at once, so later rules are
                    // neither evaluated nor reported.
                    if ( rule.stopOnFailure) {
                        return false
                    }
                    passed =
                        false
                }
            }
            return passed
        }

        /**
         * Loads the named dynamite module, instantiates className from it and passes the instance
         * to creator. A failure in either step surfaces only as ModuleLoadException, so callers
         * need just one catch.
         */
        @JvmStatic
        @Throws(ModuleLoadException::class)
        fun loadDynamiteCreator(context: Context, className: String, creator: ModuleCreator): Any? {
            val module: DynamiteLoader
            try {
                module =
                    DynamiteLoader.loadModule(
                        context,
                        DynamiteLoader.defaultSource,
                        "com.google.android.gms.ads.dynamite"
                    )
            } catch (e: Exception) {
                // A load failure is wrapped twice, so the original exception sits two causes deep.
                // A creation failure below is wrapped only once.
                throw ModuleLoadException(
                    ModuleLoadException(e)
                )
            }
            return try {
                creator.create(module.instantiate(className))
            } catch (e: Exception) {
                throw ModuleLoadException(e)
            }
        }

        /**
         * Returns null for a null value and also when writing fails. An IOException is logged
         * through AdLog, and the partial output in the StringWriter is discarded.
         */
        @JvmStatic
        fun toJsonString(value: zzfgm?): String? {
            var json: String? = null
            if (value != null) {
                val stringWriter = StringWriter()
                try {
                    val jsonWriter = JsonWriter(stringWriter)
                    writeValue(jsonWriter, value)
                    jsonWriter.close()
                } catch (e: IOException) {
                    AdLog.logError("Error when writing JSON.", e)
                    // json is still null here, so a write failure returns null.
                    return json
                }
                json = stringWriter.toString()
            }
            return json
        }

        /**
         * Writes numbers, booleans and strings directly. A zzfgm is written through its zzd
         * object, and maps and lists are written recursively. Nesting depth is limited only by the
         * call stack.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeValue(
            jsonWriter: JsonWriter,
            obj: Any?
        ) {
            if ( obj ==
                null
            ) {
                jsonWriter.nullValue()
            } else if (obj is Number) {
                jsonWriter.value(
                    obj
                )
            } else if (obj is Boolean) {
                jsonWriter.value(
                    obj
                )
            } else if (obj is String) {
                jsonWriter.value(
                    obj
                )
            } else if (obj is zzfgm) {
                writeJsonObject(
                    jsonWriter,
                    obj.zzd
                )
            } else if (obj is Map<*, *>) {
                jsonWriter.beginObject()
                for ((key, value) in obj) {
                    // Entries whose keys are not strings are skipped silently, so the written
                    // object can have fewer entries than the map.
                    if (key is String) {
                        writeValue(
                            jsonWriter.name(key),
                            value
                        )
                    }
                }
                jsonWriter.endObject()
            } else if (obj is List<*>) {
                jsonWriter.beginArray()
                for (element in obj) {
                    writeValue(jsonWriter, element)
                }
                jsonWriter.endArray()
            } else {
                // A value of an unsupported type becomes a JSON null instead of an error, so the
                // surrounding structure stays valid.
                jsonWriter.nullValue()
            }
        }

        @JvmStatic
        fun logPaint(
            paint: Paint,
            builder: StringBuilder
        ) {
            // Appends the paint description and a closing parenthesis to whatever the builder
            // already holds, then logs the whole text. The caller's builder keeps the appended
            // text afterwards.
            builder.append(
                PaintUtilsKt.describePaint(paint)
            )
            builder.append(
                ')'
            )
            Log.d("LoggingSkeletonCanvas", builder.toString())
        }

        @JvmStatic
        fun decode(width: Int, height: Int, filePath: String): Bitmap? {
            // With inJustDecodeBounds set, the first decodeFile reads only the image size into
            // options and allocates no pixels.
            val options =
                BitmapFactory.Options()
                    .apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(
                filePath,
                options
            )
            val outHeight = options.outHeight
            val outWidth = options.outWidth
            var inSampleSize = 1
            // For a 4000x3000 source and a 500x500 target the halves are 2000 and 1500. The sample
            // size goes 1, 2, 4 and stops when 2000/4 is no longer above 500, so the image decodes
            // at about 1000x750.
            if (outHeight > height || outWidth > width) {
                val halfHeight = outHeight / 2
                val halfWidth = outWidth / 2
                // Largest power of two that keeps both sides above the requested size
                while (halfHeight / inSampleSize > height && halfWidth / inSampleSize > width) {
                    inSampleSize *= 2
                }
            }
            options.inSampleSize = inSampleSize
            options.inJustDecodeBounds = false
            // RGB_565 has no alpha channel and uses half the memory of ARGB_8888. Dithering
            // smooths the colour bands this causes.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            options.inDither = true
            // An unreadable or unsupported file decodes to null, and so does this call.
            var bitmap: Bitmap = BitmapFactory.decodeFile(filePath, options) ?: return null
            DebugLog.log(
                64L,
                "BitmapLoader",
                BitmapSizeMessage(
                    width,
                    height,
                    bitmap
                )
            )
            // After sampling, the bitmap is stretched to exactly width by height, so the source
            // aspect ratio is not kept. The 1000x750 decode above becomes 500x500.
            if ( bitmap
                    .width !=
                width ||
                bitmap
                    .height !=
                height
            ) {
                val scaledBitmap: Bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
                // The sampled bitmap is recycled because only the scaled copy is returned. Nothing
                // may use the old reference after this line.
                bitmap.recycle()
                bitmap = scaledBitmap
            }
            return bitmap
        }

        /**
         * Creates one array and runs the transformation once per item with that array as the
         * receiver. The lambda decides what to put, so items it adds nothing for are simply
         * absent.
         */
        @JvmStatic
        fun <T> List<T>.mapToJsonArray(
            transformation: JSONArray.(T) -> Unit
        ): JSONArray
            {
            val array = JSONArray()
            for (item in this) {
                transformation.invoke(
                    array,
                    item
                )
            }
            return array
        }

        /**
         * Writes a JSONArray element by element in index order, recursing for nested arrays and
         * objects.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeJsonArray(
            jsonWriter: JsonWriter,
            array: JSONArray
        ) {
            try {
                jsonWriter.beginArray()
                for (i in 0 until array.length()) {
                    val obj =
                        array.get(i)
                    if ( obj is String ) {
                        jsonWriter.value(
                            obj
                        )
                    } else if (obj is Number) {
                        jsonWriter.value(
                            obj
                        )
                    } else if (obj is Boolean) {
                        jsonWriter.value(
                            obj
                        )
                    } else if (obj is JSONObject) {
                        this.writeJsonObject(
                            jsonWriter,
                            obj
                        )
                    } else if (obj is JSONArray) {
                        writeJsonArray(
                            jsonWriter,
                            obj
                        )
                    } else {
                        // JSONObject.NULL and any other unsupported element end up here and stop
                        // the write. Output already written is left in the writer unfinished.
                        throw JSONException(
                            "unable to write field: $obj"
                        )
                    }
                }
                jsonWriter.endArray()
            } catch (e: JSONException) {
                // The JSONException becomes an IOException. A failure inside a nested call is
                // already an IOException, so it passes through this catch unchanged.
                throw IOException(
                    e
                )
            }
        }

        /**
         * Writes each key in the object's key order, recursing for nested values. Values of other
         * types are handled as in writeJsonArray: JSONException is wrapped in IOException.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun writeJsonObject(
            jsonWriter: JsonWriter,
            json: JSONObject
        ) {
            try {
                jsonWriter.beginObject()
                val keys =
                    json.keys()
                while (keys.hasNext()) {
                    val key =
                        keys.next()
                    val obj =
                        json.get(
                            key
                        )
                    if ( obj is String) {
                        jsonWriter.name(key).value(
                            obj
                        )
                    } else if (obj is Number) {
                        jsonWriter.name(key).value(
                            obj
                        )
                    } else if (obj is Boolean) {
                        jsonWriter.name(key).value(
                            obj
                        )
                    } else if (obj is JSONObject) {
                        this.writeJsonObject(
                            jsonWriter.name(key),
                            obj
                        )
                    } else if (obj is JSONArray) {
                        writeJsonArray(
                            jsonWriter.name(key),
                            obj
                        )
                    } else {
                        throw JSONException("unable to write field: $obj")
                    }
                }
                jsonWriter.endObject()
            } catch (e: JSONException) {
                throw IOException(
                    e
                )
            }
        }

        /**
         * Divides with truncation, then uses the remainder and the signs to decide whether to step
         * the quotient one unit away from zero. This gives the same results as BigDecimal rounding
         * with the same mode, using only int arithmetic.
         */
        @JvmStatic
        fun divideRounded(dividend: Int, divisor: Int, roundingMode: RoundingMode): Int {
            if ( divisor ==
                0
            ) {
                throw ArithmeticException(
                    "/ by zero"
                )
            }
            // Kotlin integer division truncates toward zero, so the remainder takes the sign of
            // the dividend. For -7 / 2 the quotient is -3 and the remainder is -1.
            val quotient = dividend / divisor
            val remainder = dividend - (divisor * quotient)
            if ( remainder ==
                0
            ) {
                return quotient
            }
            // 1 when dividend and divisor have the same sign, -1 otherwise
            val signum =
                ((dividend xor divisor) shr 31) or 1
            // Compares abs(remainder) with abs(divisor) - abs(remainder), which avoids the
            // overflow of doubling the remainder. The result is positive above the halfway point,
            // zero exactly at it, and negative below it.
            val cmpRemToHalfDivisor =
                Math.abs(remainder) - (Math.abs(divisor) - Math.abs(
                    remainder
                ))
            val increment =
                if ( cmpRemToHalfDivisor !=
                    0
                ) {
                    cmpRemToHalfDivisor >
                            0
                } else {
                    // At an exact tie, only HALF_UP, or HALF_EVEN with an odd quotient, rounds
                    // away from zero. So divideRounded(7, 2, HALF_EVEN) turns 3 into 4, while
                    // HALF_DOWN keeps 3.
                    roundingMode ==
                            RoundingMode.HALF_UP
                            ||
                            roundingMode ==
                            RoundingMode.HALF_EVEN
                                    &&
                            (quotient and
                                    1
                                            ) !=
                            0
                }
            return when ( roundingMode) {
                RoundingMode.UNNECESSARY -> {
                    if (remainder ==
                        0
                    ) {
                    } else {
                        throw ArithmeticException(
                            "mode was UNNECESSARY, but rounding was necessary"
                        )
                    }
                    quotient
                }

                // For -7 / 2 the signum is -1, so FLOOR moves -3 to -4. A positive exact fraction
                // such as 7 / 2 keeps 3.
                RoundingMode.FLOOR -> if ( signum ==
                    -1
                ) {
                    quotient +
                            signum
                } else {
                    quotient
                }

                RoundingMode.CEILING -> if (signum ==
                    1
                ) {
                    quotient +
                            signum
                } else {
                    quotient
                }

                RoundingMode.DOWN -> quotient
                // UP always moves away from zero once there is a remainder: 7 / 2 gives 4 and -7 /
                // 2 gives -4.
                RoundingMode.UP ->
                    quotient +
                            signum

                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN ->
                    if (increment) quotient +
                            signum else quotient

                else -> {
                    throw AssertionError()
                }
            }
        }

        /**
         * Derives floor(log2 x) from the count of leading zero bits and adjusts it for the
         * rounding mode. Input must be positive, so zero and negative numbers throw
         * IllegalArgumentException.
         */
        @JvmStatic
        fun log2Rounded(x: Int, roundingMode: RoundingMode): Int {
            if ( x <=
                0
            ) {
                throw IllegalArgumentException(
                    "x (${x}) must be > 0"
                )
            }
            return when ( roundingMode) {
                RoundingMode.UNNECESSARY -> {
                    // x - 1 and x is zero only for powers of two, so UNNECESSARY accepts 8, which
                    // gives 3, and rejects 10.
                    if ((x -
                                1 and x) ==
                        0
                    ) {
                    } else {
                        throw ArithmeticException(
                            "mode was UNNECESSARY, but rounding was necessary"
                        )
                    }
                    31 -
                            Integer.numberOfLeadingZeros(
                                x
                            )
                }

                // The index of the highest set bit: for 10 the leading zeros are 28, so the result
                // is 3.
                RoundingMode.FLOOR, RoundingMode.DOWN ->
                    31 -
                            Integer.numberOfLeadingZeros(
                                x
                            )

                // Using x - 1 rounds exact powers down before stepping up: 10 gives 32 - 28 = 4, 8
                // gives 3, and 1 gives 32 - 32 = 0.
                RoundingMode.CEILING, RoundingMode.UP ->
                    32 -
                            Integer.numberOfLeadingZeros(
                                x -
                                        1
                            )

                RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                    val numberOfLeadingZeros =
                        Integer.numberOfLeadingZeros(
                            x
                        )
                    // Adds one when x lies above the square root of two scaled to its magnitude
                    31 -
                            numberOfLeadingZeros +
                            (((-1257966797 ushr numberOfLeadingZeros) -
                            x) ushr 31)
                }

                else -> {
                    throw AssertionError()
                }
            }
        }

        /**
         * The org.json constructor throws JSONException for malformed text or text that is not an
         * object.
         */
        @JvmStatic
        fun parseJsonObject(
            json: String
        ): JSONObject {
            return JSONObject(
                json
            )
        }

        /**
         * Follows every path segment except the last and returns the object that should hold the
         * final key. For ("a", "b", "c") it returns json.a.b. Any missing or non-object step
         * yields null. A path of one or zero segments returns json itself.
         */
        @JvmStatic
        fun resolveParentObject(
            json: JSONObject?,
            vararg path: String
        ): JSONObject? {
            var current = json
            var i =
                0
            while (i < path.size - 1) {
                if ( current ==
                    null
                ) {
                    return null
                }
                current =
                    current.optJSONObject(path[i])
                i++
            }
            return current
        }

        /**
         * Reads the last segment as a boolean from the object resolveParentObject finds. Any
         * missing step gives false. With {"a":{"b":true}} and ("a", "b") the result is true.
         */
        @JvmStatic
        fun optBooleanPath(
            json: JSONObject?,
            vararg path: String
        ): Boolean {
            return resolveParentObject(
                json,
                *path
            )
                ?.optBoolean(
                    path[path.size -
                            1],
                    false
                )
                ?: false
        }

        /**
         * Returns the existing child object, or puts a new empty one under key and returns it. The
         * returned object is the one stored in json, so later changes to it show up in the parent.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun getOrCreateObject(
            json: JSONObject,
            key: String
        ): JSONObject {
            return try {
                json.getJSONObject(
                    key
                )
            } catch (e: org.json.JSONException) {
                // getJSONObject also throws when key holds a value that is not an object, so that
                // value is replaced by the new empty object.
                JSONObject()
                    .also {
                        json.put(
                            key,
                            it
                        )
                    }
            }
        }

        /**
         * The reader must be at an array start. Nested arrays and objects are read recursively
         * through readJsonObject, and the closing bracket is consumed before returning.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun readJsonArray( jsonReader: JsonReader ): JSONArray {
            val array = JSONArray()
            jsonReader.beginArray()
            while ( jsonReader.hasNext()) {
                val peek =
                    jsonReader.peek()
                if ( android.util.JsonToken.BEGIN_ARRAY ==
                    peek
                ) {
                    array.put(
                        readJsonArray(jsonReader)
                    )
                } else if ( android.util.JsonToken.BEGIN_OBJECT ==
                    peek
                ) {
                    array.put(
                        readJsonObject(jsonReader)
                    )
                } else if ( android.util.JsonToken.BOOLEAN ==
                    peek
                ) {
                    array.put(
                        jsonReader.nextBoolean()
                    )
                } else if ( android.util.JsonToken.NUMBER ==
                    peek
                ) {
                    // Every number is read as a double, so 3 in the input is stored as 3.0 and any
                    // type difference between integers and decimals is lost.
                    array.put(
                        jsonReader.nextDouble()
                    )
                } else if (android.util.JsonToken.STRING ==
                    peek
                ) {
                    array.put(
                        jsonReader.nextString()
                    )
                } else {
                    // JSON null tokens, among others, end up here, so input containing null values
                    // fails with IllegalStateException and not JSONException.
                    throw java.lang.IllegalStateException(
                        "unexpected json token: $peek"
                    )
                }
            }
            jsonReader.endArray()
            return array
        }

        /**
         * Reads each name and then the value after it, recursing for nested containers. A key that
         * repeats is overwritten by put, so only its last value remains.
         */
        @JvmStatic
        @Throws(IOException::class, JSONException::class)
        fun readJsonObject( jsonReader: JsonReader ): JSONObject {
            val json = JSONObject()
            jsonReader.beginObject()
            while ( jsonReader.hasNext()) {
                val nextName =
                    jsonReader.nextName()
                val peek =
                    jsonReader.peek()
                if ( android.util.JsonToken.BEGIN_ARRAY ==
                    peek
                ) {
                    json.put(
                        nextName,
                        readJsonArray(jsonReader)
                    )
                } else if ( android.util.JsonToken.BEGIN_OBJECT ==
                    peek
                ) {
                    json.put(
                        nextName,
                        readJsonObject(jsonReader)
                    )
                } else if ( android.util.JsonToken.BOOLEAN ==
                    peek
                ) {
                    json.put(
                        nextName,
                        jsonReader.nextBoolean()
                    )
                } else if ( android.util.JsonToken.NUMBER ==
                    peek
                ) {
                    json.put(
                        nextName,
                        jsonReader.nextDouble()
                    )
                } else if (android.util.JsonToken.STRING ==
                    peek
                ) {
                    json.put(
                        nextName,
                        jsonReader.nextString()
                    )
                } else {
                    throw java.lang.IllegalStateException(
                        "unexpected json token: $peek"
                    )
                }
            }
            jsonReader.endObject()
            return json
        }
    }

    /**
     * title, subtitle and description all default to null. Subclasses override only the ones they
     * provide.
     */
    open val title: String?
        get() = null

    open val subtitle: String?
        get() = null

    open val description: String?
        get() = null

    abstract
    fun findViewById(i: Int): View?

    abstract fun setLayoutMode(modeBack: Int)

    abstract fun applyTypeface(typeface: Typeface?)

    abstract fun hasView(): Boolean

    abstract fun handleActivityResult(resultCode: Int, intent: Intent?): Any?

    fun postTypeface(typeface: Typeface?) {
        // A new Handler on the main looper runs applyTypeface later on the main thread, even when
        // called from the main thread. It runs after this method has returned.
        Handler(
            Looper.getMainLooper()
        ).post {
            applyTypeface(
                typeface
            )
        }
    }

    fun postOnMainThread(value: Int) {
        // setLayoutMode runs later on the main thread, in the same way as postTypeface. value is
        // captured at call time.
        Handler(Looper.getMainLooper()).post {
            setLayoutMode(value)
        }
    }

    abstract
    fun canHandle(holder: StateHolder?, expected: ListenerNode?, update: ListenerNode?): Boolean

    abstract
    fun shouldStart(
        holder: StateHolder?,
        expected: Any?,
        update: Any?
    ): Boolean

    abstract
    fun shouldCancel(
        holder: StateHolder?,
        expected: ViewAncestorInfo?,
        update: ViewAncestorInfo?
    ): Boolean

    abstract
    fun notifyTransition(node: ViewAncestorInfo?, next: ViewAncestorInfo?)

    abstract
    fun dispatchThreadEvent(node: ViewAncestorInfo?, thread: Thread?)

    open
    /**
     * The default returns null. Callers must handle the case where a subclass provides no prompt
     * info.
     */
    fun createPromptInfo(
        context: ActivityContext, metadata: Any?
    ): AppCompatCallbackHolder? {
        return null
    }

    abstract
    fun createIntent(context: ActivityContext, metadata: Any?): Intent

}
