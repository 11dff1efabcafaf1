/*
 * Plays several unrelated roles chosen by the constructor used, with type as a tag and value
 * holding the object each role works on. It counts down a CountDownLatch from task callbacks,
 * builds objects for Gson as an ObjectConstructor, wraps a protobuf CodedOutputStream for field
 * writes, prints name/value pairs, converts a performance Trace into a TraceMetric, and sends a
 * request on a stream. Every method casts value to the class it expects, so calling a method meant
 * for another role throws ClassCastException.
 */
package app.data

import ads.AdsSettings
import android.util.Log
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.v1.TraceMetric
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.protobuf.ByteString
import com.google.protobuf.CodedOutputStream
import com.google.protobuf.Schema
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.Collections
import java.util.EnumSet
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.tasks.await

class TaggedValue : OnSuccessListener<Any?>, OnFailureListener, OnCanceledListener, ObjectConstructor<Any?> {
    
    /**
     * Tag read by toString and construct to pick behaviour; each constructor sets it.
     */
    @JvmField
    var type: Int
    
    @JvmField
    val value: Any?
    
    constructor() : this(1)
    
    constructor(type: Int) {
        this.type = type
        // TaggedValue() gives type 1 with a latch of count 1; TaggedValue(10) holds the Firestore
        // instance instead.
        value = if (type != 10) CountDownLatch(1) else FirebaseFirestore.getInstance()
    }
    
    constructor(output: CodedOutputStream?) {
        type = 4
        if (output == null) {
            throw NullPointerException("output")
        }
        value = output
        // Back-reference so writeGroup can hand this wrapper to schema.writeTo.
        output.wrapper = this
    }
    
    constructor(value: Any?, type: Int) {
        this.type = type
        this.value = value
    }
    
    constructor(builder: o3.c_2) {
        type = 8
        val namesAndValues: List<String> = builder.a
        // Names sit at even indices and values at the following odd index.
        value = namesAndValues.toTypedArray()
    }
    
    constructor(builder: o3.c_2, type: Int) : this(builder)
    
    override fun toString(): String {
        val type = type
        when (type) {
            8 -> {
                val builder = StringBuilder()
                val value = value
                val size = when (type) {
                    5 -> (value as ByteString).size()
                    else -> (value as Array<String?>).size / 2
                }
                // An array [a, 1, b, 2] gives size 2 and prints "a: 1\nb: 2\n"; a trailing
                // unpaired name is skipped because the division rounds down.
                for (i in 0 until size) {
                    val nameIndex = i * 2
                    // getOrNull yields "null" text rather than throwing on a short array.
                    builder.append((value as Array<String?>).getOrNull(nameIndex))
                    builder.append(": ")
                    builder.append(value.getOrNull(nameIndex + 1))
                    builder.append("\n")
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }
    
    @Suppress("UNCHECKED_CAST")
    override fun construct(): Any? {
        val value = value
        // Type 2 expects value to be the EnumSet's generic Type; every other type expects a
        // no-argument Constructor.
        when (type) {
            2 -> {
                val enumSetType = value as Type
                // EnumSet<Thread.State> passes; a raw EnumSet class is not parameterized and is
                // rejected.
                if (enumSetType !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
                }
                val elementType = enumSetType.actualTypeArguments[0]
                // A wildcard or type-variable argument is not a Class and is rejected the same
                // way.
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + enumSetType.toString())
                }
                // the element class is only known at runtime; the generic cast is erased
                return EnumSet.noneOf(elementType as Class<Thread.State>)
            }
            else -> {
                val constructor = value as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    // The cause is passed on so the exception thrown inside the constructor is
                    // reported, not the reflection wrapper.
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }
    
    @Throws(IOException::class)
    fun writeInt32(fieldNumber: Int, value: Int) {
        (this.value as CodedOutputStream).writeInt32(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeInt64(fieldNumber: Int, value: Long) {
        (this.value as CodedOutputStream).writeUInt64(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeUInt64(fieldNumber: Int, value: Long) {
        (this.value as CodedOutputStream).writeUInt64(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeDouble(fieldNumber: Int, value: Double) {
        val output = this.value as CodedOutputStream
        // The double goes out as its 64-bit IEEE raw bits in a fixed64 field.
        output.writeFixed64(fieldNumber, value.toRawBits())
    }
    
    /**
     * Unlike the other writers, the value comes before the field number here.
     */
    @Throws(IOException::class)
    fun writeFloat(value: Float, fieldNumber: Int) {
        val output = this.value as CodedOutputStream
        output.writeFixed32(fieldNumber, value.toRawBits())
    }
    
    @Throws(IOException::class)
    fun writeBool(fieldNumber: Int, value: Boolean) {
        (this.value as CodedOutputStream).writeBool(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeFixed32(fieldNumber: Int, value: Int) {
        (this.value as CodedOutputStream).writeFixed32(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeSFixed32(fieldNumber: Int, value: Int) {
        (this.value as CodedOutputStream).writeFixed32(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeBytes(fieldNumber: Int, value: ByteString) {
        (this.value as CodedOutputStream).writeBytes(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeGroup(fieldNumber: Int, schema: Schema<Any>, value: Any?) {
        val output = this.value as CodedOutputStream
        val message = value as com.google.protobuf.b_2
        // start-group tag, body, end-group tag
        output.writeTag(fieldNumber, 3)
        // The body is written through the wrapper the CodedOutputStream constructor attached to
        // the stream.
        schema.writeTo(message, output.wrapper)
        output.writeTag(fieldNumber, 4)
    }
    
    @Throws(IOException::class)
    fun writeMessage(fieldNumber: Int, schema: Schema<Any>, value: Any?) {
        (this.value as CodedOutputStream).writeMessage(fieldNumber, value as com.google.protobuf.b_2, schema)
    }
    
    @Throws(IOException::class)
    fun writeFixed64(fieldNumber: Int, value: Long) {
        (this.value as CodedOutputStream).writeFixed64(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeSFixed64(fieldNumber: Int, value: Long) {
        (this.value as CodedOutputStream).writeFixed64(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeSInt32(fieldNumber: Int, value: Int) {
        (this.value as CodedOutputStream).writeUInt32(fieldNumber, (value shr 31) xor (value shl 1))
    }
    
    @Throws(IOException::class)
    fun writeSInt64(fieldNumber: Int, value: Long) {
        (this.value as CodedOutputStream).writeUInt64(fieldNumber, (value shr 63) xor (value shl 1))
    }
    
    @Throws(IOException::class)
    fun writeUInt32(fieldNumber: Int, value: Int) {
        (this.value as CodedOutputStream).writeUInt32(fieldNumber, value)
    }
    
    @Throws(IOException::class)
    fun writeEnum(fieldNumber: Int, value: Int) {
        (this.value as CodedOutputStream).writeInt32(fieldNumber, value)
    }
    
    /**
     * Success, failure and cancel each count the latch down, so with count 1 any one completion
     * releases waiters.
     */
    override fun onCanceled() {
        (value as CountDownLatch).countDown()
    }
    
    override fun onFailure(e: Exception) {
        (value as CountDownLatch).countDown()
    }
    
    override fun onSuccess(result: Any?) {
        (value as CountDownLatch).countDown()
    }
    
    /**
     * Turns a Trace held in value into a TraceMetric with name, start, duration, counters, nested
     * subtraces, custom attributes and sessions.
     */
    fun buildTrace(): TraceMetric {
        val trace = value as Trace
        val builder = TraceMetric.newBuilder()
        builder.setName(trace.d)
        builder.setClientStartTimeUs(trace.k.a)
        val startTime = trace.k
        val endTime = trace.A
        // A start of 1000 and an end of 1500 give a duration of 500.
        builder.setDurationUs(endTime.b - startTime.b)
        for (counter in trace.e.values) {
            builder.putCounters(counter.a, counter.b.get())
        }
        val subtraces = trace.h
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces) {
                // Subtraces are converted recursively through a temporary TaggedValue of type 0.
                builder.addSubtraces(TaggedValue(subtrace, 0).buildTrace())
            }
        }
        builder.putAllCustomAttributes(trace.attributes)
        // Sessions are copied under the list's own lock, nulls dropped, so later steps work on a
        // stable snapshot.
        val sessions = synchronized(trace.g) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in trace.g) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val perfSessions = PerfSession.buildAndSort(sessions)
        // When buildAndSort returns null, no sessions are added.
        if (perfSessions != null) {
            builder.addAllPerfSessions(perfSessions.asList())
        }
        return builder.build()
    }
    
    fun sendRequest(metadata: nd.k1_2, payload: ByteArray?) {
        xd.b_2.d()
        val stream = value as qd.l_2
        var path = "/" + stream.o.b
        // With a payload the path gains a query part and the stream's v flag is set; without one
        // the path is just the slash-prefixed name.
        if (payload != null) {
            stream.v = true
            path = path + "?" + r9.e_2.c.c(payload)
        }
        // The call runs while holding the monitor of stream.s.w.
        synchronized(stream.s.w) {
            qd.k_2.i(stream.s, metadata, path)
        }
    }
}
