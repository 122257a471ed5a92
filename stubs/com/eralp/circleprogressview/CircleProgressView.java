// Stand-in for eralp's CircleProgressView (JitPack library, not on Maven Central): the rows bind it as a view and never drive it.
package com.eralp.circleprogressview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing, unlike the library's view, which paints a progress circle.
 */
public class CircleProgressView extends View {

    public CircleProgressView(Context context) {
        super(context);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
