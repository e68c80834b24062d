/*
 * Homepage presenter whose behaviour comes entirely from BasePresenterImpl; it declares no
 * members.
 */
package com.example.mentaldrillun.fragment.homepage;

import com.example.mentaldrillun.mvp.BasePresenterImpl;

public class HomepagePresenter extends BasePresenterImpl<HomepageContract.View> implements HomepageContract.Presenter {


}
