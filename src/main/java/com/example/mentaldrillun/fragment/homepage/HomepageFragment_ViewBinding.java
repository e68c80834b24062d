/*
 * Connects a HomepageFragment to its inflated layout. The constructor looks up each required view
 * by resource id in the source view, casts it to the field's type and stores it on the fragment.
 * It also wires ten clickable views to the fragment's MyOnClick. The binding keeps its own
 * references to those clickable views so unbind can later detach their listeners. Call the
 * constructor once, then unbind once; unbind nulls every fragment field it set and throws if it
 * runs a second time.
 */
package com.example.mentaldrillun.fragment.homepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.mentaldrillun.R;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;

public class HomepageFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private HomepageFragment target;

  /**
   * Views that carry click listeners are kept here as well as on the fragment. Two of them,
   * fl_danye1 and fl_gold, have no fragment field, and unbind must reach every listener.
   */
  private View ivUserHeadView;
  private View ivMemoryView;
  private View ivMindmopView;
  private View ivFocusView;
  private View ivReadView;
  private View ivRandomAgainstView;
  private View ivTheOfficialEventView;
  private View btnWatchView;
  private View flDanye1View;
  private View flGoldView;

  /**
   * Runs on the main thread because it touches views. Binding stops at the first id missing from
   * source with an exception whose message includes the quoted description; fields bound before
   * that point stay set.
   */
  @UiThread
  public HomepageFragment_ViewBinding(final HomepageFragment target, View source) {
    this.target = target;

    View view;
    // Views that only need a reference are found and cast in one step, and a view of the wrong
    // class also raises an exception.
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextBannerView.class);
    // Clickable views are found first as plain Views, so the same object can be cast into the
    // field, remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'MyOnClick'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    ivUserHeadView = view;
    // The anonymous listener captures the fragment, so the view keeps the fragment reachable until
    // unbind removes the listener. The debouncing base class filters rapid repeated clicks before
    // doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Every clickable view routes to the single MyOnClick and passes along the view that was
        // clicked.
        target.MyOnClick(clicked);
      }
    });
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvDengji = Utils.findRequiredViewAsType(source, R.id.tv_dengji, "field 'tvDengji'", TextView.class);
    target.tvUserMoney = Utils.findRequiredViewAsType(source, R.id.tv_user_money, "field 'tvUserMoney'", TextView.class);
    target.tv_on_line_time = Utils.findRequiredViewAsType(source, R.id.tv_on_line_time, "field 'tv_on_line_time'", TextView.class);
    target.prbar_jindu = Utils.findRequiredViewAsType(source, R.id.prbar_jindu, "field 'prbar_jindu'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_memory, "field 'ivMemory' and method 'MyOnClick'");
    target.ivMemory = Utils.castView(view, R.id.iv_memory, "field 'ivMemory'", ImageView.class);
    ivMemoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mindmop, "field 'ivMindmop' and method 'MyOnClick'");
    target.ivMindmop = Utils.castView(view, R.id.iv_mindmop, "field 'ivMindmop'", ImageView.class);
    ivMindmopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_focus, "field 'ivFocus' and method 'MyOnClick'");
    target.ivFocus = Utils.castView(view, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    ivFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_read, "field 'ivRead' and method 'MyOnClick'");
    target.ivRead = Utils.castView(view, R.id.iv_read, "field 'ivRead'", ImageView.class);
    ivReadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_random_against, "field 'ivRandomAgainst' and method 'MyOnClick'");
    target.ivRandomAgainst = Utils.castView(view, R.id.iv_random_against, "field 'ivRandomAgainst'", ImageView.class);
    ivRandomAgainstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_the_official_event, "field 'ivTheOfficialEvent' and method 'MyOnClick'");
    target.ivTheOfficialEvent = Utils.castView(view, R.id.iv_the_official_event, "field 'ivTheOfficialEvent'", ImageView.class);
    ivTheOfficialEventView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_watch, "field 'btnWatch' and method 'MyOnClick'");
    target.btnWatch = Utils.castView(view, R.id.btn_watch, "field 'btnWatch'", Button.class);
    btnWatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.iv_jiaobiao = Utils.findRequiredViewAsType(source, R.id.iv_jiaobiao, "field 'iv_jiaobiao'", ImageView.class);
    target.iv_lever = Utils.findRequiredViewAsType(source, R.id.iv_lever, "field 'iv_lever'", ImageView.class);
    target.iv_hot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'iv_hot'", ImageView.class);
    // These two layout views are bound only for clicks; the fragment has no field for them.
    view = Utils.findRequiredView(source, R.id.fl_danye1, "method 'MyOnClick'");
    flDanye1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_gold, "method 'MyOnClick'");
    flGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.MyOnClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Because of CallSuper, a subclass overriding unbind must call this one. Reading and clearing
    // target first makes a second call fail fast with IllegalStateException instead of touching
    // the views again.
    HomepageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object itself lives on.
    target.tvBanner = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvDengji = null;
    target.tvUserMoney = null;
    target.tv_on_line_time = null;
    target.prbar_jindu = null;
    target.ivMemory = null;
    target.ivMindmop = null;
    target.ivFocus = null;
    target.ivRead = null;
    target.ivRandomAgainst = null;
    target.ivTheOfficialEvent = null;
    target.btnWatch = null;
    target.banner = null;
    target.iv_jiaobiao = null;
    target.iv_lever = null;
    target.iv_hot = null;

    // Removing each listener drops the fragment reference the listener captured, and the cached
    // View field is then cleared too.
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    ivMemoryView.setOnClickListener(null);
    ivMemoryView = null;
    ivMindmopView.setOnClickListener(null);
    ivMindmopView = null;
    ivFocusView.setOnClickListener(null);
    ivFocusView = null;
    ivReadView.setOnClickListener(null);
    ivReadView = null;
    ivRandomAgainstView.setOnClickListener(null);
    ivRandomAgainstView = null;
    ivTheOfficialEventView.setOnClickListener(null);
    ivTheOfficialEventView = null;
    btnWatchView.setOnClickListener(null);
    btnWatchView = null;
    flDanye1View.setOnClickListener(null);
    flDanye1View = null;
    flGoldView.setOnClickListener(null);
    flGoldView = null;
  }
}
