/*
 * Shows a tips dialog whose right button counts down five seconds and then confirms on its own.
 * showCountDownDialog builds a new dialog, whose constructor stores its views in static fields. It
 * then starts a CountDownTimer that rewrites the right label each second and, on finish, dismisses
 * the dialog and calls onConfirm. The right button, the optional close icon and a back-key cancel
 * each stop the timer and call onCancel instead. The static setters act on whichever dialog was
 * built last, and the caller must still call show() on the returned dialog.
 */
package cn.draritro.gamesdk.fuse.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 带倒计时的提示框
 */
public class CountDownDialog extends Dialog {

    /**
     * These fields are static, so each call to showCountDownDialog replaces the previous dialog,
     * timer and view references; the timer callbacks test this field to skip work once onFinish
     * has cleared it.
     */
    private static Dialog dialogInstance = null;
    private static CountDownTimer countDownTimer = null;
    private static TextView titleView = null;
    private static TextView contentView = null;
    private static TextView rightView = null;
    private static ImageView closeView = null;//关闭按钮

    private CountDownDialog(Context context) {
        this(context, 0);
    }

    private CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews(context);
    }

    public static Dialog showCountDownDialog(Context context, String contentText,
                                             final String rightText, boolean showClose,
                                             final DialogActionListener listener) {

        dialogInstance = new CountDownDialog(context);
        // Runs five seconds with one-second ticks. The label adds one to the whole seconds left:
        // with 4999 ms left, 4999 / 1000 + 1 = 5 is shown; with 999 ms left, 0 + 1 = 1.
        countDownTimer = new CountDownTimer(5000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (dialogInstance != null) {
                    setRightText(rightText + "（" + (millisUntilFinished / 1000 + 1) + "）");
                }
            }

            @Override
            public void onFinish() {
                // Nulling the instance after dismissing stops a late tick from touching the label
                // and marks the confirm path as taken.
                if (dialogInstance != null) {
                    dialogInstance.dismiss();
                    dialogInstance = null;
                    listener.onConfirm();
                }
            }
        };
        // The timer starts here, before the caller shows the dialog, so the five seconds count
        // from this call.
        countDownTimer.start();
        // The back key cancels like the close icon.
        dialogInstance.setOnCancelListener(new DialogInterface.OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                // Only cancel() reaches this listener. The button handlers below call dismiss(),
                // which does not reach it, so onCancel runs once on each path.
                countDownTimer.cancel();
                listener.onCancel();
            }
        });

        setContentText(contentText);
        setRightListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both null checks fail once onFinish has cleared the instance, so the click does
                // nothing after confirmation.
                if (countDownTimer != null && dialogInstance != null) {
                    countDownTimer.cancel();
                    dialogInstance.dismiss();
                    listener.onCancel();
                }
            }
        });

        // When showClose is false, the icon keeps the visibility set in its layout and gets no
        // click handler.
        if(showClose){
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (countDownTimer != null && dialogInstance != null) {
                        countDownTimer.cancel();
                        dialogInstance.dismiss();
                        listener.onCancel();
                    }
                }
            });
        }


        return dialogInstance;
    }

    protected int getLayoutId(Context context) {
        return ResourceUtil.getIdentifier(context, "kkk_fuse_dialog_tips", "layout");
    }

    private void initViews(Context context) {
        // The no-title request must come before setContentView adds content, and this order keeps
        // that.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key cancels the dialog and so runs the cancel listener; touches outside the
        // dialog are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        View root = LayoutInflater.from(context).inflate(getLayoutId(context),
                null);
        setContentView(root);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
        }

        titleView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_title", "id"));
        contentView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_content", "id"));
        rightView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_dialog_right", "id"));
        closeView = root.findViewById(ResourceUtil.getIdentifier(context,
                "kkk_fuse_iv_close", "id"));

        // No method here shows the title again, so it stays hidden.
        titleView.setVisibility(View.GONE);

    }

    private static void setRightText(String string) {
        // Empty text is ignored and the current label stays; tick text is never empty because it
        // always carries the brackets.
        if (!TextUtils.isEmpty(string) && rightView != null) {
            rightView.setText(string);
        }
    }

    private static void setContentText(String string) {
        if (!TextUtils.isEmpty(string) && contentView != null) {
            // Parses the content as HTML and keeps only the trimmed plain text, so "<p>Hi</p>"
            // becomes "Hi" and tags lose their styling.
            contentView.setText(Html.fromHtml(string).toString().trim());
        }
    }

    private static void setRightListener(View.OnClickListener listener) {
        if (rightView != null) {
            rightView.setOnClickListener(listener);
        }
    }


    public interface DialogActionListener {
        /**
         * onConfirm fires on timeout; onCancel fires on the right button, the close icon or the
         * back key.
         */
        void onConfirm();

        void onCancel();
    }
}
