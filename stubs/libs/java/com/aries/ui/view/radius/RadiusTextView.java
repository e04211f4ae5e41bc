// Stand-in for UIWidget RadiusTextView: a TextView whose plain colour background (android:background) gets rounded corners.
package com.aries.ui.view.radius;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() instanceof ColorDrawable) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(((ColorDrawable) getBackground()).getColor());
            // The radius is fixed at 4dp, unlike the library, which reads it from XML attributes.
            background.setCornerRadius(4 * getResources().getDisplayMetrics().density);
            setBackground(background);
        }
    }
}
