/*
 * Matches SeekBar views; all other behaviour is inherited from AbsSeekBarSnapshotter.
 */
package app.ui.snapshot;

import android.widget.SeekBar;

/**
 * Handler for SeekBar: an AbsSeekBar.
 */
public class SeekBarType extends AbsSeekBarSnapshotter {
    public final Class viewClass = SeekBar.class;

    @Override
    public Class getViewClass() {
        return viewClass;
    }
}
