/*
 * Shows a one-button tips dialog whose button can count down 60 seconds and then press itself.
 * newNoticeDialog fills the title, content, button text and listener, and the caller shows the
 * dialog and may call startCountDown. A worker thread sends each remaining second to a Handler,
 * which relabels the button on the main thread. The volatile dismissed flag, cleared in show and
 * set in dismiss, stops that thread. The right listener is stored so the countdown can call it
 * when time runs out.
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

public class TipsFuseDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView rightView;
    // 倒计时
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Handles only what 100. obj is the seconds left, shown as "好的（60）" down to "好的（1）",
            // overwriting any text from setRightText.
            if (msg.what == 100) {
                if (rightView != null && msg.obj != null) {
                    rightView.setText("好的（" + msg.obj.toString() + "）");
                }
            }
        }

    };
    /**
     * Marked volatile because it is written on the main thread and read by the countdown thread.
     */
    private volatile boolean dismissed = false;    // 倒计时标记，默认未结束

    public TipsFuseDialog(Context context) {
        super(context);
        // Only this constructor sets a transparent window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Must precede setContentView, which initViews calls.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(context);


    }

    public TipsFuseDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initViews(context);
    }

    public static Dialog newNoticeDialog(Context context,String titleText,String contentText,
                                         View.OnClickListener rightListener, String rightText) {
        // Fills the dialog without showing it or starting the countdown.
        TipsFuseDialog tipsDialog = new TipsFuseDialog(context);
        tipsDialog.setTitleText(titleText);
        tipsDialog.setContentText(contentText);
        tipsDialog.setRightListener(rightListener);
        tipsDialog.setRightText(rightText);
        return tipsDialog;
    }

    protected int getLayoutId(Context context) {
        return ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_tips", "layout");
    }

    private void initViews(Context context) {
        // The back key cancels the dialog; touches outside are ignored.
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
        rightView = root.findViewById(ResourceUtil.getIdentifier(
                context, "kkk_fuse_dialog_right", "id"));

        // Hidden until setTitleText receives non-empty text.
        titleView.setVisibility(View.GONE);

    }

    public void setRightText(String string) {
        // Null or empty text leaves the layout's label in place.
        if (!TextUtils.isEmpty(string) && rightView != null) {
            rightView.setText(string);
        }
    }

    public void setTitleText(String string) {

        // Here empty text hides the title rather than being ignored.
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
            // Shows the HTML content as trimmed plain text without styling.
            contentView.setText(Html.fromHtml(string).toString().trim());
        }
    }

    /**
     * Stored for the automatic press at the end of the countdown; null disables that press.
     */
    View.OnClickListener rightListener;

    public void setRightListener(View.OnClickListener listener) {
        rightListener = listener;
        if (rightView != null) {
            rightView.setOnClickListener(listener);
        }
    }

    /**
     * Each call starts a new thread that ticks 60 down to 1 once per second. After the last tick's
     * sleep it posts the right listener's call to the main thread.
     */
    public void startCountDown() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 60;
                while (i > 0) {
                    // Checked before sending each tick and after each sleep, so a dismiss ends the
                    // loop within about a second and a dismiss in the final second prevents the
                    // automatic press.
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
                        if (rightListener != null && rightView != null) {
                            // The click is posted so the listener runs on the Handler's thread
                            // instead of the worker thread.
                            messageHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    rightListener.onClick(rightView);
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
        // Cleared on every show so a reshown dialog can count down again.
        dismissed = false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after the window closes; the worker stops at its next check.
        dismissed = true;
    }
}
