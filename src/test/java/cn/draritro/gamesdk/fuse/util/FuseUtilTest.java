/*
 * Robolectric tests of the fuse UI helpers: the countdown dialogs, the RightEventEditText input
 * row, YinSiJavaScript's page opening and CrashReportHelper's Bugly setup. Dialog views are found
 * by name through ResourceUtil with the kkk_fuse_ prefix, and the events list records callbacks in
 * order. Countdowns driven by the main looper are advanced with idle, while countdowns on a
 * background thread are pushed through by runOut.
 */
package cn.draritro.gamesdk.fuse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import cn.draritro.gamesdk.base.entity.CommonParamMap;
import cn.draritro.gamesdk.fuse.FuseWebActivity;
import cn.draritro.gamesdk.fuse.core.callback.PrivacyNoticeListener;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FuseUtilTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The app's own mutable PackageInfo: meta-data and versionName put here are what the code
     * under test reads.
     */
    private final PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    /**
     * Shared by all listeners in a test; checkTips clears it after each dialog.
     */
    private final List<Object> events = new ArrayList<>();
    /** A tap's handler: records the view, or that it ran off the main thread. */
    private final View.OnClickListener tap = v -> events.add(Looper.myLooper() == Looper.getMainLooper() ? v : "off main");

    private <T extends View> T view(Dialog d, String id) {
        return d.findViewById(ResourceUtil.getIdentifier(app, "kkk_fuse_" + id, "id"));
    }

    private String text(Dialog d, String id) {
        return ((TextView) view(d, id)).getText().toString();
    }

    private void idle(long ms) {
        // Runs main-looper tasks due within ms of fake time; 0 runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the countdown thread that start begins to its end, cutting its 1 s sleeps short. */
    private void runOut(Runnable start) {
        // Threads alive before start are left alone.
        Set<Thread> old = Thread.getAllStackTraces().keySet();
        PrintStream err = System.err;
        // Anything the interrupted thread writes to System.err is dropped until it ends.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        start.run();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            while (!old.contains(t) && t.getName().startsWith("Thread-") && t.isAlive()) t.interrupt();
        }
        System.setErr(err);
        // Runs whatever the thread posted to the main looper before the checks read the views.
        idle(0);
    }

    @Test
    public void countDownDialogConfirmsOnceAfter5sElseCancels() {
        CountDownDialog.DialogActionListener l = new CountDownDialog.DialogActionListener() {
            public void onConfirm() { events.add("confirm"); }
            public void onCancel() { events.add("cancel"); }
        };
        Dialog d = CountDownDialog.showCountDownDialog(app, "<b>go</b>", "no", false, l);
        d.show();
        idle(0);
        // Before any tick, the button shows its text with （5）, and the content's HTML tags are
        // gone.
        assertEquals("no（5）go", text(d, "dialog_right") + text(d, "dialog_content"));
        idle(1000);
        assertEquals("no（4）", text(d, "dialog_right"));
        idle(4000);
        // Five seconds in, the dialog has closed itself and reported confirm.
        assertFalse(d.isShowing());
        // the right button cancels; the close icon is hidden unless asked for, and then cancels too
        d = CountDownDialog.showCountDownDialog(app, "x", "no", false, l);
        assertEquals(View.GONE, view(d, "iv_close").getVisibility());
        view(d, "dialog_right").performClick();
        d = CountDownDialog.showCountDownDialog(app, "x", "no", true, l);
        view(d, "iv_close").performClick();
        // the back key cancels too, and the timer then confirms nothing
        d = CountDownDialog.showCountDownDialog(app, "x", "no", false, l);
        d.show();
        d.onBackPressed();
        idle(9000);
        // One confirm from the first dialog, then one cancel each from the right button, the close
        // icon and the back key.
        assertEquals("[confirm, cancel, cancel, cancel]", events.toString());
    }

    /** Title, plain content, and the countdown on the button, which taps it unless dismissed. */
    private void checkTips(Dialog d, Runnable countDown, String button, String lastCount) {
        assertEquals(View.VISIBLE, view(d, "dialog_title").getVisibility());
        // Title and content texts joined: T and C, with the <p> tags stripped.
        assertEquals("TC", text(d, "dialog_title") + text(d, "dialog_content"));
        d.show();
        // The countdown's last label still shows （1）, given as lastCount. Its end taps the button
        // once on the main thread, so events holds that view and not "off main".
        runOut(countDown);
        assertEquals(lastCount, text(d, button));
        assertEquals(List.of(view(d, button)), events);
        d.dismiss();
        runOut(countDown);
        // After dismiss, a second countdown run taps nothing.
        assertEquals(1, events.size());
        events.clear();
    }

    @Test
    public void tipsDialogsShowTextsAndCountDownUnlessDismissed() {
        TipsFuseDialog tips = (TipsFuseDialog) TipsFuseDialog.newNoticeDialog(app, "T", "<p>C</p>", tap, "R");
        assertEquals("R", text(tips, "dialog_right"));
        // The notice dialog counts down on its right button.
        checkTips(tips, tips::startCountDown, "dialog_right", "好的（1）");
        tips.setTitleText("");
        assertEquals(View.GONE, view(tips, "dialog_title").getVisibility());
        TipsFuseConfirmDialog confirm = (TipsFuseConfirmDialog) TipsFuseConfirmDialog.newNoticeDialog(app, "T",
                "<p>C</p>", v -> events.add("right"), "R", tap, "L");
        assertEquals("RL", text(confirm, "dialog_right") + text(confirm, "dialog_left"));
        // The right button runs its own listener at once; removing its event leaves the list empty
        // for checkTips.
        view(confirm, "dialog_right").performClick();
        assertEquals("right", events.remove(0));
        // The confirm dialog counts down on its left button instead.
        checkTips(confirm, confirm::startCountDown, "dialog_left", "退出游戏（1）");
    }

    @Test
    public void rightEventEditTextReportsFiltersAndFollowsMajia() {
        // Built before kkk_majia is set in the meta-data: white text, and the clear icon hidden
        // while the input is empty.
        RightEventEditText row = new RightEventEditText(app);
        row.setRightEventEditTextListener(new RightEventEditText.RightEventListener() {
            public void onIconClick(View v) { events.add(v == row); }
            public void onInputChanged(View v, Editable e) { events.add("input " + e); }
            public void onTextBeforeChange(View v, CharSequence s, int i, int j, int k) { events.add("before " + s); }
            public void onFocusChanged(View v, boolean b) { events.add("focus " + b); }
            public void onTextChange(View v, CharSequence s, int i, int j, int k) { events.add("change " + s); }
        });
        EditText in = row.getInputEditText();
        assertEquals(Color.WHITE, in.getCurrentTextColor());
        assertEquals(View.GONE, row.getRightReetImg().getVisibility());
        in.setText("ab");
        assertEquals(View.VISIBLE, row.getRightReetImg().getVisibility());
        in.requestFocus();
        // Both icons report the whole row as the view, so each click adds true.
        row.getLeftReetImg().performClick();
        row.getRightReetImg().performClick();
        // Setting ab fires before with the old empty text, then change and input with ab, then the
        // focus gain, then the two icon clicks.
        assertEquals("[before , change ab, input ab, focus true, true, true]", events.toString());
        in.setText("");
        row.setNoSpaceFilter();
        // a soft keyboard's space comes as spanned text
        for (CharSequence typed : new CharSequence[]{"a", " ", new SpannableString(" "), "\n"}) in.append(typed);
        row.setNumericInput();
        in.append("1a2xYb");
        // After setNumericInput, only 12xY is kept from 1a2xYb, appended to the a already there.
        assertEquals("a12xY", in.getText().toString());

        info.applicationInfo.metaData.putBoolean("kkk_majia", true);
        RightEventEditText majia = new RightEventEditText(app);
        assertEquals(Color.BLACK, majia.getInputEditText().getCurrentTextColor());
        GradientDrawable bg = (GradientDrawable) majia.findViewById(
                ResourceUtil.getIdentifier(app, "kkk_fuse_rl_real_name", "id")).getBackground();
        // The kkk_majia row gets black text and a GradientDrawable background of 0xFFF2F2F2 on
        // kkk_fuse_rl_real_name.
        assertEquals(0xFFF2F2F2, bg.getColor().getDefaultColor());
    }

    private static String msg(int type, String ext) {
        // ext travels as a quoted JSON string inside the message: msg(5, "{}") gives
        // {"type":5,"ext":"{}"}.
        return "{\"type\":" + type + ",\"ext\":" + JSONObject.quote(ext) + "}";
    }

    @Test
    public void yinSiOpensThePageOnlyForType5WithMethodUrlAndListener() {
        String page = "{\"method\":\"open\",\"url\":\"https://example.com/p\"}";
        YinSiJavaScript js = new YinSiJavaScript(app, new PrivacyNoticeListener() { });
        // type 5 with both method and url starts FuseWebActivity; building the activity from that
        // intent shows its first content child loading the url.
        js.jsCallback(msg(5, page));
        FuseWebActivity web = Robolectric.buildActivity(FuseWebActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/p", shadowOf(webView).getLastLoadedUrl());
        for (String m : new String[]{msg(4, page), msg(5, "{\"method\":\"m\"}"), msg(5, "{\"url\":\"u\"}"),
                "{\"type\":5}", "not json"}) {
            js.jsCallback(m);
        }
        // Even a valid message starts nothing without a listener. getNextStartedActivity already
        // consumed the first page's intent, so null proves that all six later calls started
        // nothing.
        new YinSiJavaScript(app, null).jsCallback(msg(5, page));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void crashReportInitsBuglyFromAssetsElseMetaDataElseNotAndTags() throws Exception {
        CrashReport.setServerUrl("http://localhost:9/"); // no report leaves this machine
        info.applicationInfo.metaData.putString("BUGLY_APPID", "");
        CrashReportHelper.initBugly(app);
        // An empty BUGLY_APPID and no assets file leave Bugly uninitialised, and it reports its
        // app id as unknown.
        assertEquals("unknown", CrashReport.getAppID());
        info.applicationInfo.metaData.putString("BUGLY_APPID", "meta-id");
        // the app ships no assets: give it an assets file holding an app id
        File apk = File.createTempFile("assets", ".apk");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/kkk_bugly_appid.txt"));
            zip.write("asset-id\n".getBytes());
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        CrashReportHelper.initBugly(new ContextWrapper(app) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        });
        // The assets file wins over the meta-data id, and its trailing newline is dropped.
        assertEquals("asset-id", CrashReport.getAppID());
        // Bugly keeps its first app id, so the meta-data branch shows in the log
        CrashReportHelper.initBugly(app);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.endsWith("BuglyForMetaData，appId: meta-id")));

        // versionName becomes the app version tag, and CommonParamMap's utma value becomes the
        // UTMA user data.
        info.versionName = "2.5";
        CommonParamMap.put("utma", "u1");
        CrashReportHelper.setCrashReportInfo(app, "sdk", "ch", "game", "from");
        CrashReportHelper.setUserId("user");
        String tags = CrashReport.getAppChannel() + CrashReport.getAppVer() + CrashReport.getUserId();
        for (String key : "UTMA ChannelVerison GameId FromId".split(" ")) tags += CrashReport.getUserData(app, key);
        // Traced: channel sdk, version 2.5, user id user, then UTMA u1, ChannelVerison ch, GameId
        // game and FromId from.
        assertEquals("sdk2.5useru1chgamefrom", tags);
    }
}
