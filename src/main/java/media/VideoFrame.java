/*
 * An immutable value describing a video file by path, duration and orientation, with equality and
 * hashing over all three fields. withDefaultDuration builds a new frame with the same path and
 * orientation and a duration of 5.
 */
package media;

import androidx.datastore.preferences.protobuf.i_2;

import app.replay.wireframe.EnumNames;

import app.solver.OrientationHash;

import oa.o0_2;

public final class VideoFrame {
    public final String filePath;
    public final long duration;
    public final int orientation;

    public VideoFrame(String filePath, long duration, int orientation) {
        // orientation is an int code checked by a helper; filePath is not checked here.
        EnumNames.throwIfNullParameter(orientation, "orientation");
        this.filePath = filePath;
        this.duration = duration;
        this.orientation = orientation;
    }

    public String toString() {
        return "VideoFrame(filePath=" + this.filePath + ", duration=" + this.duration + ", orientation=" + i_2.B(this.orientation) + ")";
    }

    public static VideoFrame withDefaultDuration(VideoFrame param) {
        String filePath = param.filePath;
        int orientation = param.orientation;
        o0_2.n(filePath, "filePath");
        EnumNames.throwIfNullParameter(orientation, "orientation");
        // Only the duration changes; the path is checked non-null here, unlike in the constructor.
        return new VideoFrame(filePath, 5L, orientation);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof VideoFrame)) {
            return o0_2.b(this.filePath, ((VideoFrame) obj).filePath) && this.duration == ((VideoFrame) obj).duration && this.orientation == ((VideoFrame) obj).orientation;
        }
        return false;
    }

    public int hashCode() {
        // Mixes all three fields, so frames that are equal under equals also hash alike.
        return OrientationHash.hash(this.orientation) + i_2.g(this.duration, this.filePath.hashCode() * 31, 31);
    }
}
