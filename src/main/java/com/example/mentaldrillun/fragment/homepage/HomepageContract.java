/*
 * Declares the homepage View and Presenter pair, both empty, on top of the shared MVP base
 * interfaces.
 */
package com.example.mentaldrillun.fragment.homepage;

import com.example.mentaldrillun.mvp.BasePresenter;
import com.example.mentaldrillun.mvp.BaseView;

public class HomepageContract {
    interface View extends BaseView {

    }
    interface Presenter extends BasePresenter<View> {
    }
}
