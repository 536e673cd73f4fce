/*
 * Robolectric tests of channel dispatch. One test probes CommonInterfaceImplKKK.initImpl over a
 * range of ids and checks which class each id gets. The other drives
 * ChannelApiCaller.dispatchUserState by method name against a stub channel, then checks
 * callJoinQQGroup's three outcomes. The stub's static counter and the answer list record which
 * methods ran and in what order.
 */
package cn.draritro.gamesdk.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;

import cn.draritro.gamesdk.base.inter.CommonInterface;
import cn.draritro.gamesdk.base.inter.UserStateCallback;
import cn.draritro.gamesdk.channel.impl.ChannelImpl33;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChannelTest {
    /**
     * A real started activity, passed to initImpl and used as the context whose started intents
     * and toasts are read back.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A channel with the user-state methods, which no listed channel has. */
    public static class UserStateChannel implements CommonInterface {
        /**
         * Static, so the count survives the fresh stub made for each dispatch. openQuXuanGM adds 1
         * and callRealNameFunc adds 10, so 11 means each ran exactly once.
         */
        static int calls;
        public static void openQuXuanGM() { calls++; }
        public static void callRealNameFunc() { calls += 10; }
        public static boolean checkSvipState() { return true; }
        public static boolean checkGmMsgState() { return true; }
        public static boolean checkBindPhoneState() { return false; }
        public static int[] checkRealNameState() { return new int[]{1, 18}; }
        public static String[] checkPayLimitState() { return new String[]{"pay"}; }
        public static String[] checkWeChatState() { return new String[]{"wx"}; }
        public static String[] checkQRCodeState() { return new String[]{"qr"}; }
        public static String[] checkInviteState() { return new String[]{"inv"}; }
    }

    @Test
    public void initImplGivesEachListedChannelElseNull() {
        int found = 0;
        String sdks = "";
        // Probes ids -1 through 299 and counts every id that gives an instance.
        for (int id = -1; id < 300; id++) {
            CommonInterface impl = CommonInterfaceImplKKK.initImpl(activity, id);
            if (impl == null) continue;
            found++;
            String name = impl.getClass().getSimpleName();
            if (name.startsWith("ChannelImpl")) {
                // A ChannelImpl class must carry its own id, except id 86, which is expected to
                // get ChannelImpl33.
                assertEquals("ChannelImpl" + (id == 86 ? 33 : id), name);
            } else {
                // Other classes are listed by id, followed by their simple name past its first 13
                // characters.
                sdks += " " + id + name.substring(13);
            }
        }
        assertEquals(91, found);
        assertEquals(" 2Wdj 13Uc 14DuoKu 22Vivo 229BaiDuYX", sdks);
    }

    @Test
    public void dispatchUserStateAndJoinQQGroup() {
        List<String> answers = new ArrayList<>();
        UserStateCallback cb = new UserStateCallback() {
            public void checkSvipState(boolean b) { answers.add("svip " + b); }
            public void checkGmMsgState(boolean b) { answers.add("gm " + b); }
            public void checkBindPhoneState(boolean b) { answers.add("phone " + b); }
            public void checkRealNameState(int[] a) { answers.add(Arrays.toString(a)); }
            public void checkPayLimitState(String[] a) { answers.add(a[0]); }
            public void checkWeChatState(String[] a) { answers.add(a[0]); }
            public void checkQRCodeState(String[] a) { answers.add(a[0]); }
            public void checkInviteState(String[] a) { answers.add(a[0]); }
        };
        // Each name is dispatched with a null argument. The two void methods only bump the
        // counter, and each of the other eight answers the matching callback.
        for (String m : ("openQuXuanGM checkSvipState checkGmMsgState checkBindPhoneState checkRealNameState"
                + " checkPayLimitState checkWeChatState checkQRCodeState checkInviteState callRealNameFunc").split(" ")) {
            ChannelApiCaller.dispatchUserState(new UserStateChannel(), m, null, cb);
        }
        assertEquals(11, UserStateChannel.calls);
        // Answers arrive in dispatch order, each echoing the stub's fixed return value.
        assertEquals("[svip true, gm true, phone false, [1, 18], pay, wx, qr, inv]", answers.toString());
        // a channel without the method: the svip failure is caught; an unknown name is only logged
        ChannelApiCaller.dispatchUserState(new ChannelImpl33(), "checkSvipState", null, cb);
        ChannelApiCaller.dispatchUserState(new UserStateChannel(), "checkNothing", null, cb);
        // Still eight: neither extra dispatch reached the callback.
        assertEquals(8, answers.size());
        // The unknown name leaves this line in the log.
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("没有匹配到相应的方法")));

        // An empty URL is ignored outright: no activity starts and no toast shows.
        ChannelApiCaller.callJoinQQGroup(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(ShadowToast.getTextOfLatestToast());
        ChannelApiCaller.callJoinQQGroup(activity, "group://join?key=k1");
        assertEquals(Uri.parse("group://join?key=k1"), shadowOf(activity).getNextStartedActivity().getData());
        // From here Robolectric throws ActivityNotFoundException for intents that no activity
        // resolves, so the same call falls back to the toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        ChannelApiCaller.callJoinQQGroup(activity, "group://join?key=k1");
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());
    }
}
