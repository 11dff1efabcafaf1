/*
 * Packs many unrelated one-argument callbacks into one class: caseId picks the branch in invoke,
 * and target is the object that branch captured. Cases 0, 4, 16, 17 and 18 are completion handlers
 * that pass the Throwable, or null, to onCompletion, which then acts on the target. The other
 * cases are predicates, formatters, a serial descriptor builder and a logging hook. Each of them
 * reads p1 against target and returns a value or Unit.
 */
package app.steps.util

import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import app.callbacks.Handler2
import androidx.core.view.ViewCompat
import kotlinx.coroutines.DisposableHandle as Disposer
import app.items.ViewItem
import app.navigation.BackStackEntry
import serial.builders.DescriptorBuilder
import serial.builders.DescriptorFactory
import serial.descriptor.SerialDescriptor
import serial.descriptor.SerialKinds
import app.serial.poly.PolymorphicType
import app.serial.primitives.TextSerializer
import app.surfaces.FrameHolder
import app.surfaces.SurfaceObserver
import app.image.ViewBitmapHolder
import app.transition.FragmentNavigator
import app.work.JobFuture
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.firebase.firestore.DocumentReference
import firestore.LogOwner
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref

/**
 * Shared callback whose behaviour is selected by [caseId].
 */
@Suppress("UNCHECKED_CAST")
class MultiActionCallback(val target: Any?, val caseId: Int
) : Function1<Any?, Any?> {

    /**
     * Receives null on normal completion, or else the failure; the case decides how the target
     * learns of it.
     */
    fun onCompletion(e: Throwable?) {
        when (caseId) {
            0 -> {
                if (e != null) {
                    (target as AnalyticsLogger).state.set(DataIntegrityException(e))
                }
                // On success and failure alike, the path is removed from the shared activeFiles
                // set while holding its lock. Any error is recorded in the logger's state before
                // that.
                val lock = AnalyticsLogger.activeFilesLock
                val logger = target as AnalyticsLogger
                synchronized(lock) {
                    AnalyticsLogger.activeFiles.remove(logger.file().absolutePath)
                }
            }

            4 -> {
                val job = target as JobFuture
                // On success the future must already be done, or require throws. A cancellation
                // cancels the future. Any other error is set on the future, unwrapped to its cause
                // when it has one.
                if (e == null) {
                    require(job.future.isDone)
                } else if (e is CancellationException) {
                    job.future.cancel(true)
                } else {
                    job.future.setException(e.cause ?: e)
                }
            }

            // Resumes the waiting continuation with Unit, whether or not e is null.
            16 -> (target as Continuation<Unit>).resumeWith(Result.success(Unit))

            17 -> (target as Disposer).dispose()

            else -> (target as CancellationTokenSource).cancel()
        }
    }

    override fun invoke( p1: Any?): Any? {
        when (caseId) {

            0 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            1 -> {
                // True when the entry's view has a transition name that target contains.
                val element = p1 as Map.Entry<*, *>
                val names = target as Collection<*>
                val view = element.value as View
                return names.contains(ViewCompat.getTransitionName(view))
            }

            2 -> {
                val key = p1 as String
                // True when no bundle has been set yet or the bundle lacks the key.
                val bundle = (target as Ref.ObjectRef<*>).element
                return bundle == null || !(bundle as Bundle).containsKey(key)
            }

            3 -> {
                val backStackEntry: BackStackEntry = p1 as BackStackEntry
                // Returns a Handler2 built from case 1, the captured navigator and this entry.
                return Handler2(1, this.target as FragmentNavigator, backStackEntry)
            }

            4 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            // Cases 5 and 6, the HTTP client's body writers, are now app.http.BodyWriter.

            7 -> {
                p1 as View
                if (p1 is SurfaceView) {
                    val surfaceView = p1
                    // Only a SurfaceView with a valid surface and a nonzero width and height is
                    // added; every other view is skipped.
                    if (surfaceView.holder.surface.isValid
                            && surfaceView.width > 0 && surfaceView.height > 0) {
                        (target as FrameHolder).surfaces.add(p1)
                    }
                }
                return Unit
            }

            8 -> {
                val record = p1 as ViewBitmapHolder
                // Compares by identity, not equals, so only the very same view matches.
                return record.view === target as SurfaceView
            }

            9 -> {
                // Uses the same identity rule as case 8, applied to observers.
                return (p1 as SurfaceObserver) === (target as SurfaceObserver)
            }

            10 -> {
                val item = p1 as ViewItem
                // Items without an identifier never match.
                return item.identifier() != null && (target as List<*>).contains(item.identifier())
            }

            // Case 11, shifting a wireframe skeleton by the view cache's offset, is now SkeletonOffsetCallback.

            13 -> return if (p1 === target as AbstractCollection<*>) "(this Collection)" else p1.toString()

            // Calls the captured function and ignores p1.
            14 -> return (target as () -> Any?).invoke()

            // The IntRange end is inclusive: "steps" with 1..3 gives "tep".
            15 -> return (target as CharSequence).substring(p1 as IntRange)

            16 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            17 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            18 -> {
                onCompletion(p1 as Throwable?)
                return Unit
            }

            19 -> {
                // Describes a polymorphic value as two elements: a string "type" and a contextual
                // "value". For a base class named Shape, the value's serial name is
                // kotlinx.serialization.Polymorphic<Shape>.
                val builder = p1 as DescriptorBuilder
                builder.element("type", TextSerializer.DESCRIPTOR)
                val serializer = target as PolymorphicType
                builder.element(
                    "value",
                    DescriptorFactory.build(
                        "kotlinx.serialization.Polymorphic<" + serializer.baseClass.simpleName + ">",
                        SerialKinds.CONTEXTUAL, emptyArray<SerialDescriptor>()
                    ) {}
                )
                builder.annotations = serializer.annotations
                return Unit
            }

            20 -> {
                // Formats one element as its name and serial name. For example, element 0 named id
                // with serial name kotlin.Int gives "id: kotlin.Int".
                val index = (p1 as Number).toInt()
                val descriptor = target as SerialDescriptor
                return descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).serialName
            }

            // Case 22, the cards screen's steps progress, is now listeners.CardsStepsProgressCallback.

            else -> {
                // Every caseId not listed above lands here and logs once a DocumentReference
                // arrives.
                p1 as DocumentReference
                Log.d((target as LogOwner).tag, "Activity logged successfully.")
                return Unit
            }
        }
    }
}
