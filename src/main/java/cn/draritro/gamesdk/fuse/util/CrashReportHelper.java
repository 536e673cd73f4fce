/*
 * Sets up Bugly crash reporting and tags reports with SDK, channel and game data. initBugly
 * registers a crash callback that copies each crash into the SDK run log. It then starts Bugly
 * with an app id from assets or, failing that, from manifest metadata. setCrashReportInfo and
 * setUserId add labels to later reports.
 */
package cn.draritro.gamesdk.fuse.util;

import android.content.Context;
import android.text.TextUtils;

import cn.draritro.gamesdk.base.entity.CommonParamMap;
import cn.draritro.gamesdk.base.util.Logger;
import cn.draritro.gamesdk.base.util.MetaDataUtil;
import cn.draritro.gamesdk.base.util.PhoneInfoUtil;
import cn.draritro.gamesdk.base.util.Utils;
import cn.draritro.gamesdk.base.util.log.LogMode;
import cn.draritro.gamesdk.base.util.log.RunLogManager;

import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CrashReportHelper {
    public static void setCrashReportInfo(Context context, String sdkVersion,String channelVersion,String gameId,String fromId) {

        // The SDK version goes into the channel slot and the channel version into the package
        // slot, so reports group by those values.
        CrashReport.setAppChannel(context,sdkVersion);

        CrashReport.setAppVersion(context, PhoneInfoUtil.getGameVersion(context));

        CrashReport.setAppPackage(context,channelVersion);


        // The key is stored exactly as spelled here.
        CrashReport.putUserData(context, "ChannelVerison",channelVersion);

        CrashReport.putUserData(context, "FromId", fromId);

        CrashReport.putUserData(context, "GameId", gameId);


        // Needs a "utma" entry in CommonParamMap, because toString is called on the result with no
        // null check.
        CrashReport.putUserData(context, "UTMA", CommonParamMap.get("utma").toString());
    }

    public static void initBugly(Context context) {
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        //设置每次崩溃的回调
        strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
            @Override
            public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {

                // Each crash is also written to the run log as one JSON object holding the four
                // callback fields, under LogMode.ERROR.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("crashType", crashType);
                    jsonObject.put("errorType", errorType);
                    jsonObject.put("errorMessage", errorMessage);
                    jsonObject.put("errorStack", errorStack);
                    String message = jsonObject.toString();
                    RunLogManager.putLogSdkV1("异常", LogMode.ERROR, message, null);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Returning null adds no extra key-value data to the crash report.
                return null;
            }
        });

        String appId4Assets = Utils.getBuglyAppId4Assets(context);
        // An app id in assets wins over manifest metadata, and on that path debug mode is passed
        // as false; the metadata path reads its debug flag from metadata.
        if (!TextUtils.isEmpty(appId4Assets)) {
            //优先使用assets中配置的appId
            Logger.d(LogMode.INIT, "初始化BuglyForAssets，appId: " + appId4Assets);
            CrashReport.initCrashReport(context, appId4Assets, false, strategy);

        } else {
            // With neither id present Bugly is not initialized here, so the strategy and callback
            // above go unused.
            String appId = MetaDataUtil.getBuglyAppId(context);
            if (!TextUtils.isEmpty(appId)) {
                CrashReport.initCrashReport(context, appId, MetaDataUtil.getBuglyEnableDebug(context), strategy);
                Logger.d(LogMode.INIT, "初始化BuglyForMetaData，appId: " + appId);
            }
        }
    }

    /**
     * Tags crash reports sent after this call with the given user id.
     */
    public static void setUserId(String userId) {
        CrashReport.setUserId(userId);
    }
}
