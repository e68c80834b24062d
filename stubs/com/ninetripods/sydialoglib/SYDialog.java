/*
 * Stand-in for SYDialog of the SYDialog library (com.ninetripods.sydialoglib), which no package
 * registry reachable here serves. Only the Builder calls the app makes; written from those calls:
 * a plain Android dialog that shows a layout and honours gravity, cancelability, width share, dim
 * and animation style.
 */
package com.ninetripods.sydialoglib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class SYDialog extends Dialog implements IDialog {

    private SYDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelableOutSide = true;
        private boolean cancelable = true;
        private int gravity = Gravity.CENTER;
        private int layoutRes;
        private int animStyle;
        /** Share of the screen's width; 0 keeps the layout's own width. */
        private float screenWidthP;
        /** How much the screen behind is dimmed, 0 to 1. */
        private float windowBackgroundP = 0.5f;
        private OnBuildListener buildListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelableOutSide(boolean cancelableOutSide) {
            this.cancelableOutSide = cancelableOutSide;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setDialogView(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        public Builder setScreenWidthP(float screenWidthP) {
            this.screenWidthP = screenWidthP;
            return this;
        }

        public Builder setWindowBackgroundP(float windowBackgroundP) {
            this.windowBackgroundP = windowBackgroundP;
            return this;
        }

        public Builder setBuildChildListener(OnBuildListener buildListener) {
            this.buildListener = buildListener;
            return this;
        }

        public SYDialog show() {
            SYDialog dialog = new SYDialog(context);
            View view = LayoutInflater.from(context).inflate(layoutRes, null);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelableOutSide);
            if (buildListener != null) {
                buildListener.onBuildChildView(dialog, view, layoutRes);
            }
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = gravity;
            params.width = screenWidthP > 0
                    ? (int) (context.getResources().getDisplayMetrics().widthPixels * screenWidthP)
                    : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.dimAmount = windowBackgroundP;
            params.windowAnimations = animStyle;
            window.setAttributes(params);
            dialog.show();
            return dialog;
        }
    }
}
