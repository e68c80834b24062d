/*
 * Inflates the homepage, binds its views with ButterKnife and attaches a HomepagePresenter. It
 * asks NetWorks.GetUserInfo for the user's figures once on creation and again on each Reload event
 * while the view exists. The answer arrives on the main thread and fills in the name, level, coins
 * and today's online minutes. MyOnClick opens the speed-reading training when the read image is
 * clicked. Teardown is split: onDestroyView unregisters from EventBus and unbinds the views, and
 * onDestroy detaches the presenter.
 */
package com.example.mentaldrillun.fragment.homepage;

import android.app.Fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.mentaldrillun.R;
import com.example.mentaldrillun.acitvity.daystudy.DaySpeedReadActivity;
import com.example.mentaldrillun.base.Reload;
import com.example.mentaldrillun.base.UserInfoBase;
import com.example.mentaldrillun.okhttp.network.NetWorks;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observer;

/**
 * 首页: the user's figures from the server and the way into the trainings. The fields are bound by
 * the checked-in HomepageFragment_ViewBinding.
 */
public class HomepageFragment extends Fragment implements HomepageContract.View {
    /**
     * Left package-private, so HomepageFragmentTest reads them directly; the bound ones are null
     * again after unbind.
     */
    TextBannerView tvBanner;
    ImageView ivUserHead;
    TextView tvUserName;
    TextView tvDengji;
    TextView tvUserMoney;
    TextView tv_on_line_time;
    ProgressBar prbar_jindu;
    ImageView ivMemory;
    ImageView ivMindmop;
    ImageView ivFocus;
    ImageView ivRead;
    ImageView ivRandomAgainst;
    ImageView ivTheOfficialEvent;
    Button btnWatch;
    Banner banner;
    ImageView iv_jiaobiao;
    ImageView iv_lever;
    ImageView iv_hot;
    private Unbinder unbinder;
    private HomepagePresenter mPresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_homepage, container, false);
        unbinder = ButterKnife.bind(this, view);
        mPresenter = new HomepagePresenter();
        mPresenter.attachView(this);
        // Registered together with the view and unregistered in onDestroyView, so a Reload is
        // handled only while the views exist.
        EventBus.getDefault().register(this);
        loadUserInfo();
        return view;
    }

    /**
     * Runs on the main thread, whatever thread posted the event. The event's contents are not
     * read; the figures are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReload(Reload reload) {
        loadUserInfo();
    }

    private void loadUserInfo() {
        NetWorks.GetUserInfo(new Observer<UserInfoBase>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed call only logs, so the views keep what they last showed.
                Log.e("Homepage", e.toString());
            }

            @Override
            public void onNext(UserInfoBase userInfoBase) {
                // The view may be gone by the time the answer arrives.
                if (userInfoBase.getCode() == 1 && tvUserName != null) {
                    UserInfoBase.DataBean user = userInfoBase.getData();
                    tvUserName.setText(user.getName());
                    // e.g. level 1 and coin 0 show Lv.1 and 0金币.
                    tvDengji.setText("Lv." + user.getLevel());
                    tvUserMoney.setText(user.getCoin() + "金币");
                    tv_on_line_time.setText("今日在线" + user.getOnline_time() + "/30分钟");
                    prbar_jindu.setProgress(user.getOnline_time());
                }
            }
        });
    }

    public void MyOnClick(View view) {
        switch (view.getId()) {
            // Only iv_read acts; any other id falls through and starts nothing, as the test checks
            // for ivMemory.
            case R.id.iv_read:
                //快速阅读
                DaySpeedReadActivity.actionStart(getActivity(), "sdxl", "1", "1", "1");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null. A request already in flight still reaches onNext,
        // where the tvUserName check turns it away.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }
}
