/*
 * Calls static methods on a channel implementation's class by reflection, routes named state
 * queries to those methods and passes the typed results to a UserStateCallback. It also opens a
 * URI in another app. The callChannelApi overloads all end in the four-argument one, which
 * delegates to ReflectUtils.callStaticMethod. dispatchUserState picks the cast for each method
 * name before forwarding the value.
 */
package cn.draritro.gamesdk.channel;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.UserStateCallback;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.ToastUtil;
import cn.draritro.tools.ReflectUtils;

import org.json.JSONObject;

/**
 * 通过反射调用渠道实现类中的静态方法
 */
class ChannelApiCaller {

    static Object callChannelApi(CommonInterface impl, String methodName) {
        return callChannelApi(impl, methodName, null);
    }

    private static Object callChannelApi(CommonInterface impl, String methodName, Class<?>[] paramTypes) {
        return callChannelApi(impl, methodName, paramTypes, null);
    }

    static Object callChannelApi(CommonInterface impl, String methodName, Class<?>[] paramTypes, Object[]
            paramsVal) {
        // The lookup runs on impl's runtime class, not on CommonInterface. For example, a
        // ChannelImpl33 instance makes the call target ChannelImpl33's static method. The instance
        // itself is never the receiver.
        String clzName = impl.getClass().getName();
        Logger.d("callChannelApi clzName : " + clzName + " , methodName : " + methodName);
        return ReflectUtils.callStaticMethod(clzName, methodName, paramTypes, paramsVal);
    }

    /**
     * 根据传入的方法名，调用对应的渠道方法
     * @param impl      渠道实现类
     * @param methodName    方法名
     * @param extraInfo     额外信息
     * @param listener  接口回调监听器
     */
    static void dispatchUserState(CommonInterface impl,String methodName, JSONObject extraInfo, UserStateCallback listener) {
        Logger.d(" ------ 趣炫相关方法 ------ ");
        // Each name fixes the cast applied to the reflective result: Boolean for the svip,
        // GM-message and phone checks, int[] for real-name, and String[] for the other checks. The
        // two action names discard the result and never touch listener.
        switch (methodName) {
            case "openQuXuanGM":
                callChannelApi(impl,methodName);
                break;
            case "checkSvipState" :
                try {
                    // Only this case passes empty type and value arrays and sits in a try. A
                    // failed call, a bad cast or a null result being unboxed is printed, and
                    // checkSvipState is then skipped.
                    boolean isSvip = (Boolean) callChannelApi(impl,methodName,new Class[]{},new Object[]{});
                    listener.checkSvipState(isSvip);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case "checkGmMsgState" :
                // There is no try here, so an exception from the call, the cast or unboxing
                // reaches the caller of dispatchUserState.
                boolean hasMsg = (Boolean) callChannelApi(impl,methodName);
                listener.checkGmMsgState(hasMsg);
                break;
            case "checkBindPhoneState":
                boolean isBindPhone = (Boolean) callChannelApi(impl,methodName);
                listener.checkBindPhoneState(isBindPhone);
                break;
            case "checkRealNameState":
                int[] realNameStateArray = (int[]) callChannelApi(impl,methodName);
                listener.checkRealNameState(realNameStateArray);
                break;
            case "checkPayLimitState":
                String[] payLimitStateArray = (String[]) callChannelApi(impl,methodName);
                listener.checkPayLimitState(payLimitStateArray);
                break;
            case "checkWeChatState":
                String[] weChatStateArray = (String[])callChannelApi(impl,methodName);
                listener.checkWeChatState(weChatStateArray);
                break;
            case "checkQRCodeState":
                String[] qrCodeStateArray = (String[])callChannelApi(impl,methodName);
                listener.checkQRCodeState(qrCodeStateArray);
                break;
            case "checkInviteState":
                String[] inviteStateArray = (String[])callChannelApi(impl,methodName);
                listener.checkInviteState(inviteStateArray);
                break;
            case "callRealNameFunc":
                callChannelApi(impl,methodName);
                break;
            // Unrecognised names only log, and nothing reaches listener.
            default:
                Logger.d("传入的methodName没有匹配到相应的方法请检查");
                break;
        }
    }

    /**
     * 一键申请加入QQ群
     * @param context   上下文对象
     * @param qqKey     QQ秘钥
     */
    static void callJoinQQGroup(Context context,String qqKey) {
        Logger.d(" ------ 一键申请添加QQ群 ------ ");
        // TextUtils.isEmpty treats null and zero-length keys alike; either one only logs and
        // starts nothing.
        if (TextUtils.isEmpty(qqKey)) {
            Logger.d(" ------ callJoinQQGroup , qq secret is null or it's length is zero ------ ");
        } else {
            Logger.d(" ------ callJoinQQGroup , qq secret received ------ ");
            Intent intent = new Intent();
            // The whole key becomes the intent's data URI and no action is set, so the target
            // activity is resolved from the URI alone.
            intent.setData(Uri.parse(qqKey));
            try {
                // startActivity throws when no activity handles the URI; the catch shows a toast
                // instead.
                context.startActivity(intent);
            } catch (Exception e) {
                ToastUtil.toastInfo(context, "未安装手Q或安装的版本不支持");
            }
        }
    }
}
