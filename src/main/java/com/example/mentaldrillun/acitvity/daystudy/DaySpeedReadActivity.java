/*
 * Runs a timed fast-reading exercise. onCreate fetches one passage for the given type, day and
 * grade, strips its spaces and newlines, and picks a scroll step from the reading rate and speed.
 * Tapping the start button shows the scroll view and starts countDownTimer, whose ticks call
 * showPreview to colour the next speed characters. Once enough highlighting time has passed, a
 * second timer advances the offset off, which handler applies to scrView. When the highlight
 * reaches the end or the timer runs out, the result is posted once, guarded by is_show, and a
 * result dialog follows, preceded by a wallet animation when coins are awarded.
 */
package com.example.mentaldrillun.acitvity.daystudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.example.mentaldrillun.R;
import com.example.mentaldrillun.acitvity.BaseActivity;
import com.example.mentaldrillun.base.AnswerBase;
import com.example.mentaldrillun.base.ListReloadEven;
import com.example.mentaldrillun.base.PostTwentyOneBase;
import com.example.mentaldrillun.base.Reload;
import com.example.mentaldrillun.base.TwentyOneGXYDBase;
import com.example.mentaldrillun.okhttp.network.NetWorks;
import com.example.mentaldrillun.view.ReadSlowScrollView;
import com.ninetripods.sydialoglib.IDialog;
import com.ninetripods.sydialoglib.SYDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

/**
 * 21天训练管理
 */

public class DaySpeedReadActivity extends BaseActivity {


    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.scr_view)
    ReadSlowScrollView scrView;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_go_speed)
    TextView tvGoSpeed;
    /**
     * Launch extras copied in onCreate; type, day and grade select the passage, and together with
     * subType they are sent back in the submitted result.
     */
    private String id;
    private String type;
    private String day = "";
    private String grade = "";
    private String subType = "";
    /**
     * Response holding the passage; it stays null until a code 1 response arrives, and every later
     * read goes to the first item of its sdxl list.
     */
    private TwentyOneGXYDBase questionBase;
    /**
     * Interval in ms for imageRunnable's reposting and mThread's sleep; onCreate sets it to 1 once
     * the passage loads.
     */
    long delays = 200;
    private Handler mHandler = new Handler();

    /**
     * Does nothing but reschedule itself every delays ms; it is posted from the start button and
     * removed in onPause and when the highlight reaches the end.
     */
    private Runnable imageRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.postDelayed(this, delays);
        }
    };
    private mThread mThread;
    /**
     * Vertical scroll offset in pixels, advanced by countDownTimer2 or mThread and applied by
     * handler; it wraps back to the top once it passes the text height.
     */
    private int off = 0;
    private int height = 0;

    /**
     * Characters coloured per tick, taken from the question in MyOnClick and used both for the
     * chunk length and for advancing readCount.
     */
    private int speed;
    /**
     * Created with the looper of the thread that builds the activity, so a message from a timer or
     * from mThread makes scrView scroll on that thread; the message carries no data and only
     * signals that off has changed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            scrView.post(new Runnable() {

                @Override
                public void run() {
                    // off is read when the runnable runs, so if several messages queue up the
                    // newest offset is used.
                    scrView.scrollTo(0, off);
                }
            });
        }
    };
    /**
     * countDownTimer drives the highlight ticks from MyOnClick; countDownTimer2 drives scrolling
     * and is created later, once, from showPreview.
     */
    CountDownTimer countDownTimer, countDownTimer2;
    /**
     * Cleared right after countDownTimer2 starts, so showPreview creates that timer only once.
     */
    private boolean canStartScroll = true;

    private int testsize;
    /**
     * Index in text where the next highlighted chunk starts; it grows by speed on every
     * showPreview call.
     */
    private int readCount = 0;
    private boolean thenr;
    private int testsum = 8;
    SpannableString spannableString;
    private double time;  //每步滚动的时间
    private long seeptime = 100;

    /**
     * 共享启动
     *
     * @param context
     * @param subType
     * @param type
     * @param day
     * @param grade
     */
    public static void actionStart(Context context, String subType, String type, String day, String grade) {
        // Only subType, type, day and grade are passed; onCreate also reads an "id" extra, which
        // is null when the activity is started through this method.
        Intent intent = new Intent(context, DaySpeedReadActivity.class);
        intent.putExtra("subType", subType);
        intent.putExtra("type", type);
        intent.putExtra("day", day);
        intent.putExtra("grade", grade);
        context.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before ButterKnife.bind, or the bound views cannot be found.
        setContentView(R.layout.activity_speed_read);
        ButterKnife.bind(this);
        //接受参数
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        day = getIntent().getStringExtra("day");
        grade = getIntent().getStringExtra("grade");
        subType = getIntent().getStringExtra("subType");
        // Screen metrics are filled once here; showPreview uses heightPixels to decide when
        // scrolling may start.
        displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        //快速阅读
        NetWorks.GetTwentyOneGXYDBase2(type, day, grade, "sdxl", new Observer<TwentyOneGXYDBase>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only logs and shows a toast; questionBase stays null, so the
                // start button does nothing.
                Log.e("TwentyOneBase", e.toString());
                Toast.makeText(DaySpeedReadActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(TwentyOneGXYDBase base) {
                // Any other code, like onError, leaves questionBase null.
                if (base.getCode() == 1) {
                    Log.e("CZFYBase", JSON.toJSONString(base));
                    AnswerBase answerBase = new AnswerBase();
                    // Records the first question of the sdxl list as the single answer, with
                    // is_true "0"; answerlist is what both submission paths send as
                    // question_lists.
                    answerBase.setQ_id("" + base.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_id());
                    answerBase.setIs_true("0");
                    answerBase.setTitle(base.getData().getQuestions().getLists().getSdxl().getLists().get(0).getTitle() + "");
                    answerlist.add(answerBase);
                    questionBase = base;
                    // Newlines and spaces are removed so every highlighted character is a visible
                    // one. The spans index into text.
                    text = questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getText().replace("\n", "").replace(" ", "");
                    // Built once over the stripped text; showPreview keeps adding colour spans to
                    // this same object, so its indices must match text.
                    spannableString = new SpannableString(text);
                    // From here on mThread's sleep and imageRunnable's repost use a 1 ms interval.
                    delays = 1;
                    tvText.setText(text);


                    // Built only after the passage is known, since its loop reads the question's
                    // getSecond() and shares height and off with the scroll timer.
                    mThread = new mThread();
                    // Characters per minute of the stripped text in whole steps: 600 characters
                    // over 60 s gives 600 / 60 = 10, times 60 = 600, and 650 characters also gives
                    // 600 because the division truncates before multiplying.
                    int h = text.length() / questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() * 60;
                    Log.i("ii", h + "");
                    // h / 3000 sorts the rate into buckets 0, 1, 2, 3 and everything else; each
                    // higher bucket gets a smaller time_he, and within a bucket a speed above 6
                    // gets 30 less. time_he later sets how many ms of movement each
                    // countDownTimer2 tick covers.
                    if (h / 3000 == 0) {
                        if (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed() > 6) {
                            time_he = 470;
                        } else {
                            time_he = 500;
                        }
                    } else if (h / 3000 == 1) {

                        if (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed() > 6) {
                            time_he = 445;
                        } else {
                            time_he = 475;
                        }
                    } else if (h / 3000 == 2) {
                        if (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed() > 6) {
                            time_he = 425;
                        } else {
                            time_he = 455;
                        }
                    } else if (h / 3000 == 3) {
                        if (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed() > 6) {
                            time_he = 395;
                        } else {
                            time_he = 425;
                        }
                    } else {
                        if (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed() > 6) {
                            time_he = 370;
                        } else {
                            time_he = 400;
                        }
                    }
                }
            }
        });
    }

    DisplayMetrics displayMetrics;

    /**
     * Called on each countDownTimer tick. While readCount is inside the text it colours the read
     * part and the next chunk, advances readCount and may start the scroll timer. Once readCount
     * has reached the text length it stops the highlight and submits the result instead.
     */
    private void showPreview() {
        // tvText holds text, so this compares readCount with the passage length: 600 characters
        // with speed 4 give 150 highlighting calls (readCount 0 to 596), and the 151st call, with
        // readCount 600, submits.
        if (tvText.getText().length() > readCount) {
            ForegroundColorSpan colorSpans = new ForegroundColorSpan(getResources().getColor(R.color.seepread));
            // Span for text already read. It starts at 0 while readCount is below 300 and otherwise
            // trails 100 characters behind, e.g. readCount 450 colours 350 to 450. Each call adds
            // new span objects to the same SpannableString, so earlier colouring stays in place.
            spannableString.setSpan(colorSpans, readCount > text.length() ? text.length() - 100 : readCount < 300 ? 0 : readCount - 100, readCount > text.length() ? text.length() : readCount, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvText.setText(spannableString);
            tvText.setMovementMethod(LinkMovementMethod.getInstance());

            //设置颜色
            ForegroundColorSpan colorSpans2 = new ForegroundColorSpan(getResources().getColor(R.color.colortexs));
            // The chunk about to be read, speed characters long and cut off at the end of text.
            spannableString.setSpan(colorSpans2, readCount > text.length() ? text.length() : readCount, readCount + speed > text.length() ? text.length() : readCount + speed, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvText.setText(spannableString);
            tvText.setMovementMethod(LinkMovementMethod.getInstance());


            // The next call colours the following chunk, because both spans are computed from this
            // advanced index.
            readCount += speed;

            // Milliseconds of highlighting that must pass before scrolling starts, scaled by
            // screen height over text height. With getSecond() 60, a 3000 px text view and a 2000
            // px screen: 60000 / 3000 = 20, times 2000 = 40000, divided by 4 = 10000 ms.
            time = ((questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() * 1000) / tvText.getHeight() * displayMetrics.heightPixels / 4);
            // Scrolling begins only once the highlight has run longer than time, and canStartScroll,
            // cleared below, makes sure countDownTimer2 is created just once. The single &
            // evaluates both sides.
            if (time_ji > time & canStartScroll) {
                // Runs for getSecond() seconds and ticks every 500 ms, each tick moving off down
                // by one step; it is cancelled only in onDestroy, not when the highlight ends.
                countDownTimer2 = new CountDownTimer((questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() * 1000), 500) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The height is read again on every tick, so a change in the text view's
                        // layout changes the step.
                        height = tvText.getHeight();
                        // h is the pixels per ms needed to cover the text height in the time left
                        // after the start threshold, and s is that rate times time_he ms.
                        // Continuing the example: 3000 / (60000 - 10000) = 0.06, and 0.06 * 470 =
                        // 28.2, so off grows by 28 px per tick.
                        double h = height / (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() * 1000 - time);
                        double s = h * time_he;
                        Log.i("height", s + "====" + height);

                        off = off + (int) s;
                        // Past the bottom the offset wraps to 0, so scrolling starts again from
                        // the top.
                        if (off > height) {
                            off = 0;
                        }

                        // The message is empty; handler only needs a signal to apply the new off.
                        handler.sendMessage(new Message());
                    }

                    @Override
                    public void onFinish() {

                    }

                }.start();
                canStartScroll = false;

            }

        } else {
            // is_show makes sure that only one of this branch and countDownTimer's onFinish posts
            // the result. It is cleared before onFinish() is called directly, so that call skips
            // its own submission, and cancel() then stops further ticks.
            if (is_show) {
                is_show = false;
                mHandler.removeCallbacks(imageRunnable);
                countDownTimer.onFinish();
                countDownTimer.cancel();


                // The submitted result carries point 100 and the one recorded answer, with the
                // launch extras identifying the exercise.
                Map<String, String> mapString = new HashMap<>();
                mapString.put("type", type);
                mapString.put("question_type", subType);
                mapString.put("grade", grade);
                mapString.put("day", day);
                mapString.put("question_lists", JSON.toJSONString(answerlist));
                mapString.put("point", "100");
                NetWorks.Posttwentyonetest2(mapString, new Observer<PostTwentyOneBase>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ShowSucceed", "onError:" + JSON.toJSONString(e));
                    }

                    @Override
                    public void onNext(PostTwentyOneBase postAnswerBase) {
                        Log.e("ShowSucceed", "postAnswerBase：" + JSON.toJSONString(postAnswerBase));
                        // Only code 1 leads to a dialog; a positive coin award first goes through
                        // the wallet animation in ShowWallet.
                        if (postAnswerBase.getCode() == 1) {

                            if (postAnswerBase.getData().getAddCoin() > 0) {
                                ShowWallet(postAnswerBase);

                            } else {
                                // Result dialog without coin text; neither tapping outside nor
                                // back closes it, so the user leaves through its buttons, both of
                                // which finish the activity.
                                new SYDialog.Builder(DaySpeedReadActivity.this)
                                        .setCancelableOutSide(false)
                                        .setCancelable(false)
                                        .setGravity(Gravity.BOTTOM)
                                        .setDialogView(R.layout.dialog_test_layout)
                                        .setAnimStyle(R.style.PracticeModeAnimation)
                                        .setScreenWidthP(1)
                                        .setBuildChildListener(new IDialog.OnBuildListener() {
                                            @Override
                                            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                                                final TextView tvContent = view.findViewById(R.id.tv_text);
                                                final TextView tvReturnHome = view.findViewById(R.id.tv_return_home);
                                                final TextView tvTye = view.findViewById(R.id.tv_tye);
                                                final FrameLayout right = view.findViewById(R.id.fr_right);
                                                final TextView tvRight = view.findViewById(R.id.tv_title);
                                                tvRight.setText(" 恭喜您训练成功啦！");
                                                tvContent.setText("");
                                                tvReturnHome.setText("返回21天列表");
                                                tvTye.setText("完成训练");
                                                mAudioPlayer.play("挑战成功音效.mp3");
                                                //设置情况
                                                EventBus.getDefault().post(new Reload(true));

                                                right.setVisibility(View.GONE);
                                                // The list reload event is posted only while the
                                                // label still reads as set above; either way the
                                                // dialog is dismissed and the activity finishes.
                                                tvReturnHome.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        if (tvReturnHome.getText().toString().equals("返回21天列表")) {
                                                            //设置情况
                                                            EventBus.getDefault().post(new ListReloadEven("21tian"));
                                                            finish();

                                                        } else {
                                                            finish();
                                                        }

                                                    }
                                                });
                                                tvTye.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (tvTye.getText().toString().equals("完成训练")) {
                                                            dialog.dismiss();
                                                            finish();
                                                        }
                                                    }
                                                });
                                            }
                                        })
                                        .show();
                            }
                        }

                        // The server message is shown for every response, whatever its code.
                        Toast.makeText(DaySpeedReadActivity.this, postAnswerBase.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                });

            }

        }


    }


    /*展示钱包赠送*/
    private void ShowWallet(PostTwentyOneBase postAnswerBase) {
        // Shows a centred wallet animation loaded with Glide. After 2500 ms it closes that dialog
        // and opens the same bottom result dialog as showPreview, with the awarded coins added to
        // its text.
        new SYDialog.Builder(this)
                .setCancelableOutSide(false)
                .setCancelable(false)
                .setGravity(Gravity.CENTER)
                .setWindowBackgroundP(0.0f)
                .setDialogView(R.layout.dialog_gif)
                .setAnimStyle(R.style.PracticeModeAnimation)
                .setBuildChildListener(new IDialog.OnBuildListener() {
                    @Override
                    public void onBuildChildView(final IDialog walletDialog, View view, int layoutRes) {
                        final ImageView walletImage = view.findViewById(R.id.iv_well);
                        Glide.with(DaySpeedReadActivity.this).load(R.drawable.wallet).into(walletImage);

                        // The 2500 ms delay is how long the wallet animation stays before the
                        // result dialog replaces it.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                walletDialog.dismiss();
                                new SYDialog.Builder(DaySpeedReadActivity.this)
                                        .setCancelableOutSide(false)
                                        .setCancelable(false)
                                        .setGravity(Gravity.BOTTOM)
                                        .setDialogView(R.layout.dialog_test_layout)
                                        .setAnimStyle(R.style.PracticeModeAnimation)
                                        .setScreenWidthP(1)
                                        .setBuildChildListener(new IDialog.OnBuildListener() {
                                            @Override
                                            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                                                final TextView tvContent = view.findViewById(R.id.tv_text);
                                                final TextView tvReturnHome = view.findViewById(R.id.tv_return_home);
                                                final TextView tvTye = view.findViewById(R.id.tv_tye);
                                                final FrameLayout right = view.findViewById(R.id.fr_right);
                                                final TextView tvRight = view.findViewById(R.id.tv_title);
                                                tvRight.setText(" 恭喜您已完成当日全部训练！");
                                                // The coin count comes from the same response that
                                                // led to this wallet dialog.
                                                tvContent.setText("奖励" + postAnswerBase.getData().getAddCoin() + "金币!");
                                                tvReturnHome.setText("返回21天列表");
                                                tvTye.setText("完成训练");
                                                mAudioPlayer.play("挑战成功音效.mp3");
                                                EventBus.getDefault().post(new Reload(true));
                                                right.setVisibility(View.GONE);
                                                tvReturnHome.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                        if (tvReturnHome.getText().toString().equals("返回21天列表")) {
                                                            //设置情况
                                                            EventBus.getDefault().post(new ListReloadEven("21tian"));
                                                            finish();

                                                        } else {
                                                            finish();
                                                        }

                                                    }
                                                });
                                                tvTye.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        if (tvTye.getText().toString().equals("完成训练")) {
                                                            dialog.dismiss();
                                                            finish();
                                                        }

                                                    }
                                                });

                                            }
                                        })
                                        .show();
                            }
                        }, 2500);
                    }
                })
                .show();

    }


    /**
     * Another scroller: it loops forever, sleeping delays ms, adding a step to off and signalling
     * handler. An interrupted sleep prints a stack trace and the loop continues.
     */
    class mThread extends Thread {
        @Override
        public void run() {
            super.run();
            while (true) {
                try {
                    Thread.sleep(delays);
                    height = tvText.getHeight();
                    // Whole-number step: with height 3000, getSecond() 60 and speed 4, 100 / 4 =
                    // 25, then 3000 / (60 - 25) = 85, halved to 42 px per pass.
                    int i = (height / (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() - (100 / speed))) / 2;

                    Log.i("height", i + "====" + height);

                    off = off + i;

                    // This loop wraps the offset to 1, while countDownTimer2 wraps it to 0.
                    if (off > height) {
                        off = 1;
                    }


                    handler.sendMessage(new Message());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }

    }

    /**
     * The passage with spaces and newlines removed; readCount and every span index into it.
     */
    private String text = "";
    /**
     * Milliseconds of highlighting so far. Each countDownTimer tick adds tickTime, and showPreview
     * compares the sum with time.
     */
    private long time_ji = 0;
    /**
     * True until the result has been submitted; whichever path submits first clears it.
     */
    private boolean is_show = true;

    /**
     * Milliseconds of movement per countDownTimer2 tick, chosen in onCreate from the reading rate
     * and the speed.
     */
    private long time_he;

    /**
     * The return arrow finishes the activity; the start button begins highlighting and timing.
     */
    @OnClick({R.id.iv_return, R.id.tv_go_speed})
    public void MyOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                //返回
                finish();
                break;
            case R.id.tv_go_speed:
                // Without a question loaded by a code 1 response in onCreate there is nothing to read.
                if (questionBase == null) {
                    break;
                }
                scrView.setVisibility(View.VISIBLE);  //展示数据
                // imageRunnable starts after a 1 s delay.
                mHandler.postDelayed(imageRunnable, 1000);

                // A speed of 0 from the server falls back to 4 characters per tick.
                if (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed() == 0) {
                    speed = 4;
                } else {
                    speed = questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSpeed();
                }
                // Tick length in ms, chosen so that each tick highlights speed characters and the
                // whole text fits in getSecond() seconds. With 60 s, 600 characters and speed 4:
                // 600 / 4 = 150 ticks, 60000 / 150 = 400 ms. This uses the raw text length, before
                // the newline and space removal applied to text. The text must have at least speed
                // characters, or the divisor is zero.
                final long tickTime = (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() * 1000) / (questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getText().length() / speed);


                // Runs for getSecond() seconds with ticks of tickTime. Each tick adds to time_ji
                // and calls showPreview, and onFinish submits the result if showPreview has not
                // already done so.
                countDownTimer = new CountDownTimer((questionBase.getData().getQuestions().getLists().getSdxl().getLists().get(0).getQ_info().getSecond() * 1000), tickTime) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // time_ji grows by the nominal tick length, not by measured time.
                        time_ji += tickTime;
                        showPreview();
                    }

                    @Override
                    public void onFinish() {
                        // Reached when time runs out before the highlight reaches the end of text,
                        // or when showPreview calls it after clearing is_show, in which case
                        // nothing happens here.
                        if (is_show) {
                            is_show = false;
                            mHandler.removeCallbacks(imageRunnable);
                            Map<String, String> mapString = new HashMap<>();
                            mapString.put("type", type);
                            mapString.put("question_type", subType);
                            mapString.put("grade", grade);
                            mapString.put("day", day);
                            mapString.put("question_lists", JSON.toJSONString(answerlist));
                            mapString.put("point", "100");
                            NetWorks.Posttwentyonetest2(mapString, new Observer<PostTwentyOneBase>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Log.e("ShowSucceed", "onError:" + JSON.toJSONString(e));
                                }

                                @Override
                                public void onNext(PostTwentyOneBase postAnswerBase) {
                                    Log.e("ShowSucceed", "postAnswerBase：" + JSON.toJSONString(postAnswerBase));
                                    if (postAnswerBase.getCode() == 1) {

                                        if (postAnswerBase.getData().getAddCoin() > 0) {
                                            ShowWallet(postAnswerBase);

                                        } else {
                                            new SYDialog.Builder(DaySpeedReadActivity.this)
                                                    .setCancelableOutSide(false)
                                                    .setCancelable(false)
                                                    .setGravity(Gravity.BOTTOM)
                                                    .setDialogView(R.layout.dialog_test_layout)
                                                    .setAnimStyle(R.style.PracticeModeAnimation)
                                                    .setScreenWidthP(1)
                                                    .setBuildChildListener(new IDialog.OnBuildListener() {
                                                        @Override
                                                        public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                                                            final TextView tvContent = view.findViewById(R.id.tv_text);
                                                            final TextView tvReturnHome = view.findViewById(R.id.tv_return_home);
                                                            final TextView tvTye = view.findViewById(R.id.tv_tye);
                                                            final FrameLayout right = view.findViewById(R.id.fr_right);
                                                            final TextView tvRight = view.findViewById(R.id.tv_title);
                                                            tvRight.setText(" 恭喜您训练成功啦！");
                                                            tvContent.setText("");
                                                            tvReturnHome.setText("返回21天列表");
                                                            tvTye.setText("完成训练");
                                                            mAudioPlayer.play("挑战成功音效.mp3");
                                                            //设置情况
                                                            EventBus.getDefault().post(new Reload(true));

                                                            right.setVisibility(View.GONE);
                                                            tvReturnHome.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    dialog.dismiss();
                                                                    if (tvReturnHome.getText().toString().equals("返回21天列表")) {
                                                                        //设置情况
                                                                        EventBus.getDefault().post(new ListReloadEven("21tian"));
                                                                        finish();

                                                                    } else {
                                                                        finish();
                                                                    }

                                                                }
                                                            });
                                                            tvTye.setOnClickListener(new View.OnClickListener() {
                                                                @Override
                                                                public void onClick(View v) {
                                                                    if (tvTye.getText().toString().equals("完成训练")) {
                                                                        dialog.dismiss();
                                                                        finish();
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    })
                                                    .show();
                                        }
                                    }

                                    Toast.makeText(DaySpeedReadActivity.this, postAnswerBase.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                }.start();
                break;
        }
    }


    /***
     * 活动再显示
     */
    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only imageRunnable is removed when the activity leaves the foreground; both timers keep
        // running.
        mHandler.removeCallbacks(imageRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Either timer can still be null: countDownTimer exists only after the start button is
        // tapped, and countDownTimer2 only once scrolling has begun.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
    }


    /**
     * Holds the one answer added in onCreate; both submission paths serialize it to JSON as
     * question_lists.
     */
    private List<AnswerBase> answerlist = new ArrayList<>();
}
