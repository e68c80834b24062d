/*
 * Stand-in for the IDialog interface of the SYDialog library (com.ninetripods.sydialoglib), which no
 * package registry reachable here serves. Only what the app calls; written from the app's calls.
 */
package com.ninetripods.sydialoglib;

import android.view.View;

public interface IDialog {
    void dismiss();

    /**
     * Hears the dialog's inflated layout before it shows, to fill it in.
     */
    interface OnBuildListener {
        void onBuildChildView(IDialog dialog, View view, int layoutRes);
    }
}
