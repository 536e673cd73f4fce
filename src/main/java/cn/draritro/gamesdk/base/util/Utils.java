package cn.draritro.gamesdk.base.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class Utils {

    /** The assets file whose first line is the Bugly app id. */
    static final String BUGLY_APPID_ASSETS = "kkk_bugly_appid.txt";

    /** The Bugly app id from the assets file, or "" when the app ships no such file. */
    public static String getBuglyAppId4Assets(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(BUGLY_APPID_ASSETS), StandardCharsets.UTF_8))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            Logger.d("getBuglyAppId4Assets : no " + BUGLY_APPID_ASSETS + " in assets");
            return "";
        }
    }
}
