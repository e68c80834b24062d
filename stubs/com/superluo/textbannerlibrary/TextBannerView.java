/*
 * Stand-in for TextBannerView of the TextBannerView library (com.superluo.textbannerlibrary), which
 * no package registry reachable here serves. The app only binds it, so it is a plain text view.
 */
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextBannerView extends TextView {
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
