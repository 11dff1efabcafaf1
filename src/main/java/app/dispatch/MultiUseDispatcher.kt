/*
 * Implements several callback interfaces in one class, choosing its behaviour from the integer
 * kind. The zza overloads return a different factory or binder-wrapper result for each kind code.
 * The k method combines a local value and a remote value into a three-way result. The companion
 * object encodes a list of image frames into an MPEG-4 H.264 file. drawFrame paints each frame
 * onto the codec's input surface, and encodeFrames drains the encoded output into a muxer.
 */
package app.dispatch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.IBinder
import android.view.Surface
import android.view.View
import app.display.ActivityFinder
import app.display.ReflectionUtils
import app.encoder.CodecSelector
import app.imaging.decodeSampledBitmap
import app.interaction.InteractionCallback
import app.reflection.FieldAccess
import app.service.PlaybackTask
import app.viewinfo.ViewDescriber
import app.wireframe.model.Logger
import com.google.android.gms.internal.ads.zzbgi
import com.google.android.gms.internal.ads.zzbzn
import com.google.android.gms.internal.measurement.zznr
import com.google.android.gms.internal.measurement.zzns
import com.google.android.gms.internal.measurement.zzod
import com.google.android.gms.internal.measurement.zzov
import com.google.android.gms.internal.measurement.zzpn
import com.google.android.gms.internal.measurement.zzpt
import com.google.android.gms.internal.play_billing.zzlk
import com.google.android.material.tabs.TabLayout
import media.FrameOrientation
import media.VideoFrame
import m6.j0_2
import java.io.File
import kotlin.jvm.internal.Ref

class MultiUseDispatcher(
    var kind: Int
) : r5.d_2
, q6.g_2
, z6.b_2
, com.google.android.gms.common.api.internal.v_2
, w7.b_2
, w7.d_2
, f8.g0_2
{

// Keeps only the listed codes and maps any other requested value to kind 0, so an unlisted value
// falls to the else branches.
constructor(requested: Int, unused: Int) : this(
    when (requested) {
        1, 2, 3, 6, 7, 10, 11, 12 -> requested
        else -> 0
    }
) {
}
// Kinds 23 through 28 each select their own static result, and any other kind falls to zzod.zzb().
override fun zza(): Any? = when (kind) {
    23 -> {
        zzns
            .zza()
    }
    24 -> {
        zzpn
            .zzf()
    }
    25 -> {
        zzpn
            .zzh()
    }
    26 -> {
        zznr
            .zzd()
    }
    27 -> {
        zzpt
            .zzb()
    }
    28 -> {
        zzov
            .zzc()
    }
    
    else -> {
        zzod
            .zzb()
    }
    
}

// Kind 14 returns null for a null binder; otherwise it reuses a matching local interface or wraps
// the binder. Kinds 13 and default cast directly and throw if the binder is null.
override fun zza(binder: Any?): Any? =
when(kind)
    {
         13 -> {
             zzbzn.zzb(binder as IBinder);
         }
        14 -> {
            ((binder as IBinder?)?.let {
                val queryLocalInterface = it.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
                if (queryLocalInterface is j0_2) queryLocalInterface
                else j0_2(it)
            });
        }

        else -> {
            zzbgi.zzb(binder as IBinder)
        }
    }


override fun a(str: String, ctx: Context, isCount: Boolean): Int = w7.e_2.d(str, ctx, isCount)

override fun apply(value: Any?): Any? = (value as zzlk).zzh()

override fun b(ctx: Context, name: String): Int = w7.e_2.a(ctx, name)

override fun getAmount(): Int = 1

override fun getType(): String = ""

// Kind 20 reads only the remote value and sets c to 0 when it is 0, or 1 otherwise.
override fun k(context: Context, str: String, versions: w7.b_2): w7.c_2 = when (kind){
    20->{
        w7.c_2().also {
            val remote=versions.a(str, context, false)
            it.b = remote
            it.c = if (remote == 0) 0 else 1
        }

    }
    else -> {
        // Other kinds compare local a with remote b. With a local of 0, c is the sign of the
        // remote: a remote of -2 gives -1. With a non-zero local, c is -1 only when the remote is
        // below the local: local 3 and remote 2 give -1, while remote 3 or 5 gives 1.
        w7.c_2().also {
            it.a = versions.b(context, str)
            val remote =versions.a(str, context, true)
            it.b = remote
            val local = it.a
            it.c = if (local == 0) {
                if (remote == 0) {
                    0
                } else if (remote < 0) {
                    -1
                } else {
                    1
                }
            } else {
                if (remote < local) {
                    -1
                } else {
                    1
                }
            }
        }
    }
}


companion object {
    fun drawFrame(
        surface: Surface,
        videoFrame: VideoFrame,
        width: Int,
        height: Int
    ) {
        val path = videoFrame.filePath
        // A landscape frame is decoded with width and height swapped, because the rotation below
        // turns it back to the surface's size.
        val bitmap = when (videoFrame.orientation) {
            FrameOrientation.LANDSCAPE -> decodeSampledBitmap(height, width, path)
            FrameOrientation.PORTRAIT -> decodeSampledBitmap(width, height, path)
        }
        val rotationInDegrees = videoFrame.orientation.rotationDegrees
        // Rotation is skipped for multiples of 360, which avoids an extra bitmap copy.
        val finalBitmap = if (rotationInDegrees % 360 != 0) {
            val matrix = Matrix().apply { postRotate(rotationInDegrees.toFloat()) }
            val rotatedBitmap = Bitmap.createBitmap(
                bitmap,
                0,
                0,
                bitmap.width,
                bitmap.height,
                matrix,
                true
            )
            // The unrotated source is no longer needed once createBitmap has produced the rotated
            // copy.
            bitmap.recycle()
            rotatedBitmap
        } else {
            bitmap
        }
        // The canvas must be posted before recycling, and the posted frame becomes the codec's
        // next input.
        val canvas = surface.lockCanvas(Rect(0, 0, width, height))
        canvas.drawBitmap(finalBitmap, 0f, 0f, null)
        surface.unlockCanvasAndPost(canvas)
        finalBitmap.recycle()
    }

    fun encodeFrames(
        width: Int,
        height: Int,
        frames: List<VideoFrame>,
        destinationFile: File,
        bitRate: Int,
        frameRate: Int
    ): Result<Unit> {
        // Pads the list with a copy of the first frame at the front and two copies of the last
        // frame at the end, each with a default duration. The loop stops encoding once the last
        // index has been drawn, so this padding lets the real frames reach the output. An empty
        // list throws here, outside the try, rather than returning a failure.
        val allFrames = frames.toMutableList().apply {
            add(0, VideoFrame.withDefaultDuration(first()))
            add(VideoFrame.withDefaultDuration(last()))
            add(VideoFrame.withDefaultDuration(last()))
        }
        val tag = "Encoder"
        Logger.debug(64L, tag) { "encode() called" }
        // Returns a failure instead of throwing when no suitable encoder exists.
        val codecName = CodecSelector.selectEncoder()?.name
            ?: return Result.failure(IllegalArgumentException("Unable to find an appropriate codec"))

        var inputSurface: Surface? = null
        var mediaCodec: MediaCodec? = null
        var mediaMuxer: MediaMuxer? = null
        try {
            val mimeType = "video/avc" // H264 Advanced Video
            val format = MediaFormat.createVideoFormat(mimeType, width, height)
            format.setInteger(
                MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface
            )
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitRate)
            format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
            // Requests one key frame per second of video.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1)

            mediaCodec = MediaCodec.createByCodecName(codecName).apply {
                configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            }
            mediaMuxer =
                MediaMuxer(destinationFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // The codec needs its input surface after configure and before start.
            inputSurface = mediaCodec.createInputSurface()
            mediaCodec.start()

            // Get all encoded data and write it to the file.
            val bufferInfo = MediaCodec.BufferInfo()
            var trackIndex = -1
            var presentationTimeUs: Long = 0

            // The frame counter is a Ref so that PlaybackTask below can read the same value the
            // loop updates.
            var frameIndex = Ref.IntRef()
            val surface = inputSurface!!
            val firstFrame = allFrames.first()
            var eos = false
            var noDataYet = true
            Logger.debug(64L, tag) { "encode(): frames = $allFrames" }
            // The first frame is drawn before the loop starts, so the codec has input to produce
            // its first output buffer.
            drawFrame(surface, firstFrame, width, height)

            while (!eos) {
                when (val outBufferIndex =
                    mediaCodec.dequeueOutputBuffer(bufferInfo, TIMEOUT.toLong())) {
                    MediaCodec.INFO_TRY_AGAIN_LATER -> {
                        // A timeout ends encoding only after the last padded frame has been drawn;
                        // earlier timeouts just retry.
                        if (frameIndex.element + 1 >= allFrames.size) {
                            eos = true
                        }

                        Logger.verbose(64L, tag) { "encode(): no output available yet" }
                    }
                    MediaCodec.INFO_OUTPUT_FORMAT_CHANGED -> {
                        Logger.debug(64L, tag) { "encode(): output format changed" }

                        val newFormat = mediaCodec.outputFormat
                        // The muxer can only start once the codec reports its real output format,
                        // and writeSampleData needs the track index set here.
                        trackIndex = mediaMuxer.addTrack(newFormat)
                        mediaMuxer.start()
                    }
                    else -> {
                        var outBuffer = mediaCodec.getOutputBuffer(outBufferIndex)
                        if (outBuffer != null) {
                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                                Logger.verbose(64L, tag) { "encode(): codec config buffer" }

                                // Zeroing the size keeps the codec config data out of the samples,
                                // since the muxer already gets it through the track format.
                                bufferInfo.size = 0
                            }

                            if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0) {
                                Logger.verbose(64L, tag) { "encode(): key frame" }
                            }

                            if (bufferInfo.size != 0) {
                                // The first data buffer gets timestamp 0. Each later buffer adds
                                // the duration of the current frame in milliseconds, times 1000,
                                // and then advances the index. With 500 ms frames, the timestamps
                                // are 0, 500000, 1000000.
                                presentationTimeUs =
                                    if (noDataYet) {
                                        noDataYet = false
                                        0
                                    } else {
                                        presentationTimeUs + (allFrames[frameIndex.element].duration * 1_000L)
                                            .also { frameIndex.element++ }
                                    }
                                // Draws the next frame only after a buffer arrives, so input and
                                // output stay one frame apart.
                                if (frameIndex.element + 1 < allFrames.size) {
                                    drawFrame(
                                        surface,
                                        allFrames[frameIndex.element + 1],
                                        width,
                                        height
                                    )
                                }
                                bufferInfo.presentationTimeUs = presentationTimeUs
                                Logger.verbose(64L, tag,
                                   PlaybackTask(2, frameIndex, bufferInfo)
                                )
                                mediaMuxer.writeSampleData(trackIndex, outBuffer, bufferInfo)
                            }
                            // Passing false returns the buffer to the codec without rendering it
                            // anywhere.
                            mediaCodec.releaseOutputBuffer(outBufferIndex, false)
                        }
                    }
                }

            }
            Logger.debug(64L, tag) { "encode(): finished" }
            return Result.success(Unit)
        } catch (e: Exception) {
            Logger.debug(64L, tag) { "encode(): failed: $e" }
            return Result.failure(e)
        } finally {
            // Each cleanup step is wrapped separately, so a failing stop does not skip the release
            // calls, including the stop of a muxer that never started.
            runCatching { mediaCodec?.stop() }
            runCatching { mediaCodec?.release() }
            runCatching { mediaMuxer?.stop() }
            runCatching { mediaMuxer?.release() }
            inputSurface?.release()
        }
    }
    const val TIMEOUT: Int = 10000
}
}
