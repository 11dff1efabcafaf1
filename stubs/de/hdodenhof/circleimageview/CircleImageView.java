// Stand-in for hdodenhof's CircleImageView (not served): an ImageView, here drawn unclipped.
package de.hdodenhof.circleimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
    public CircleImageView(Context context) { super(context); }

    public CircleImageView(Context context, AttributeSet attrs) { super(context, attrs); }
}
