/*
 * Shows a two-button tips dialog whose left button can run a 60-second countdown and then press
 * itself. newNoticeDialog fills the title, content, texts and listeners; the caller then shows the
 * dialog and may call startCountDown. The countdown thread posts messages to a Handler, which
 * rewrites the left label on the main thread. The thread stops once the volatile dismissed flag,
 * cleared by show and set by dismiss, turns true. The left listener is kept in a field for the
 * automatic press, while the right one is only attached to its view.
 */
package cn.draritro.gamesdk.fuse.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

public class TipsFuseConfirmDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView rightView;
    private TextView leftView;

    // 倒计时
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 100 is handled. obj holds the seconds left, so the label reads "退出游戏（60）"
            // down to "退出游戏（1）" and replaces any text set with setLeftText.
            if (msg.what == 100) {
                if (leftView != null && msg.obj != null) {
                    leftView.setText("退出游戏（" + msg.obj.toString() + "）");
                }
            }
        }

    };
    /**
     * Marked volatile because dismiss writes it on the main thread while the countdown thread
     * reads it.
     */
    private volatile boolean dismissed = false;    // 倒计时标记，默认未结束

    public TipsFuseConfirmDialog(Context context) {
        super(context);
        // Only this constructor makes the window background transparent; the themed constructor
        // keeps the theme's background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title request must run before initViews calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(context);


    }

    public TipsFuseConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(context);
    }

    public static Dialog newNoticeDialog(Context context, String titleText, String contentText,
                                         View.OnClickListener rightListener, String rightText, View.OnClickListener leftListener, String leftText) {
        // Builds and fills the dialog but neither shows it nor starts the countdown.
        TipsFuseConfirmDialog tipsDialog = new TipsFuseConfirmDialog(context);
        tipsDialog.setTitleText(titleText);
        tipsDialog.setContentText(contentText);
        tipsDialog.setRightListener(rightListener);
        tipsDialog.setRightText(rightText);
        tipsDialog.setLeftListener(leftListener);
        tipsDialog.setLeftText(leftText);
        return tipsDialog;
    }

    protected int getLayoutId(Context context) {
        return ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_tips_confirm", "layout");
    }

    private void initViews(Context context) {
        // The back key cancels the dialog; touches outside do not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        View root = LayoutInflater.from(context).inflate(getLayoutId(context), null);
        setContentView(root);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }

        titleView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_title", "id"));
        contentView = root.findViewById(ResourceUtil.getIdentifier(
                context, "kkk_fuse_dialog_content", "id"));
        rightView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_right", "id"));
        leftView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_left", "id"));

        // Stays hidden until setTitleText receives non-empty text.
        titleView.setVisibility(View.GONE);

    }

    public void setLeftText(String string) {
        // Empty or null text is ignored, so the layout's label stays.
        if (!TextUtils.isEmpty(string) && leftView != null) {
            leftView.setText(string);
        }
    }

    public void setRightText(String string) {
        if (!TextUtils.isEmpty(string) && rightView != null) {
            rightView.setText(string);
        }
    }

    public void setTitleText(String string) {

        // Unlike the other setters, empty text here actively hides the title.
        if (titleView != null) {
            if (!TextUtils.isEmpty(string)) {
                titleView.setText(string);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    public void setContentText(String string) {
        if (!TextUtils.isEmpty(string) && contentView != null) {
            // Markup is dropped and only the trimmed plain text is shown.
            contentView.setText(Html.fromHtml(string).toString().trim());
        }
    }

    /**
     * Kept so the countdown can call the same listener when time runs out; with null, no automatic
     * press happens.
     */
    View.OnClickListener leftListener;

    public void setLeftListener(View.OnClickListener listener) {
        leftListener = listener;
        if (leftView != null) {
            leftView.setOnClickListener(listener);
        }
    }

    public void setRightListener(View.OnClickListener listener) {
        if (rightView != null) {
            rightView.setOnClickListener(listener);
        }
    }

    /**
     * Each call starts a new thread that ticks 60 down to 1 once per second. After the tick for 1
     * has slept, the left listener's call is posted to the main thread, about 60 s after the
     * start.
     */
    public void startCountDown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 60;
                while (i > 0) {
                    // The flag is checked before each tick and again after each sleep. A dismiss
                    // therefore stops the loop within about a second, and a dismiss during the
                    // last second prevents the automatic press.
                    if (dismissed) {
                        break;
                    }
                    Message message = new Message();
                    message.what = 100;
                    message.obj = i;
                    messageHandler.sendMessage(message);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if(dismissed){
                        break;
                    }
                    if (i == 1) {
                        if (leftListener != null && leftView != null) {
                            // Posted so the listener runs on the Handler's thread, not on this
                            // worker thread.
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    leftListener.onClick(leftView);
                                }
                            });
                        }
                    }
                    i--;
                }

            }
        }).start();
    }

    @Override
    public void show() {
        super.show();
        // Reset on each show, so a dialog shown again after a dismiss can run a new countdown.
        dismissed = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after the window closes; the countdown thread sees it at its next check.
        dismissed = true;
    }
}
