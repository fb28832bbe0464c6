/* Stand-in for FKBlurView (not served): a plain view that draws nothing and blurs nothing. */
package com.github.furkankaplan.fkblurview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FKBlurView extends View {

    public FKBlurView(Context context) {
        super(context);
    }

    public FKBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
