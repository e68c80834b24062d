package com.example.mentaldrillun.mvp;

/**
 * Presenter contract typed to its view V, with attach and detach calls.
 */
public interface BasePresenter<V extends BaseView> {
    /**
     * 关联View
     *
     * @param view view
     */
    void attachView(V view);

    /**
     * 解除关联View
     */
    void detachView();
}
