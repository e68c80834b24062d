package com.example.mentaldrillun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scroll view that the speed-reading screen moves through its text.
 */
public class ReadSlowScrollView extends ScrollView {
    public ReadSlowScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
