package cn.draritro.gamesdk.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /** Shows a short toast with the given text. */
    public static void toastInfo(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
