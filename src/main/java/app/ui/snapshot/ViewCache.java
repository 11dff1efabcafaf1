/*
 * Mutable state tied to one FrameBuffer: an insertion-ordered entry map, a key set, a reusable
 * Point, the current WindowNode and a timestamp. A new instance starts with count 1, dirty false,
 * no current item and lastTime 0.
 */
package app.ui.snapshot;

import android.graphics.Point;

import app.replay.wireframe.WindowNode;
import app.buffer.FrameBuffer;

import java.util.HashSet;
import java.util.LinkedHashMap;

public final class ViewCache {
    public final Point point;
    public final HashSet keys;
    public int count;
    public boolean dirty;
    public final LinkedHashMap entries;
    public WindowNode currentItem;
    public long lastTime;
    public final FrameBuffer owner;

    public ViewCache(FrameBuffer owner) {
        this.owner = owner;
        this.entries = new LinkedHashMap();
        this.keys = new HashSet();
        this.point = new Point();
        this.count = 1;
    }
}
