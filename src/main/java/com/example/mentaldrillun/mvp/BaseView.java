/*
 * Minimal MVP view contract: any view must supply an Android Context.
 */
package com.example.mentaldrillun.mvp;

import android.content.Context;

public interface BaseView {
    Context getContext();
}
