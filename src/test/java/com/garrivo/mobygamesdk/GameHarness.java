package com.garrivo.mobygamesdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import org.garrivo.sdk.MGDatas;
import org.garrivo.sdk.MGSDK;
import org.garrivo.sdk.kkk.KKKSDK;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.GarrivoServer;

/**
 * Starts the game as Android and the game's scripts do, with the garrivo server stand-in listening on this machine
 * and mgServerUrl pointing at it, and reads back what the stand-ins printed and the app logged.
 */
public class GameHarness {
    private static final List<String> printed = Collections.synchronizedList(new ArrayList<String>());
    public static final GarrivoServer server;
    public static KKKSDK sdk;

    static {
        System.setOut(new PrintStream(System.out, true) {
            @Override
            public void println(String line) {
                printed.add(line);
                super.println(line);
            }
        });
        try {
            server = new GarrivoServer(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Bundle metaData() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    /** A new process's SDK state, mgServerUrl at the server, then MainActivity created, started and resumed. */
    public static ActivityController<MainActivity> startGame() {
        sdk = new KKKSDK();
        setStatic(MGSDK.class, "sdk", sdk);
        setStatic(MGDatas.class, "instance", null);
        metaData().putString("mgServerUrl", server.getUrl());
        printed.clear();
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    public static void setStatic(Class<?> cls, String name, Object value) {
        try {
            Field field = cls.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object get(Object target, String name) throws ReflectiveOperationException {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }

    /** What the stand-ins printed and the app logged ("tag: message"), so far. */
    private static List<String> seen() {
        List<String> seen;
        synchronized (printed) {
            seen = new ArrayList<>(printed);
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            seen.add(item.tag + ": " + item.msg);
        }
        return seen;
    }

    /** Runs the main looper until a line holds every part given, and answers that line. */
    public static String await(String... parts) {
        return await(1, parts);
    }

    /** Runs the main looper until n lines hold every part given, and answers the n-th. */
    public static String await(int n, String... parts) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            int found = 0;
            for (String line : seen()) {
                if (holdsAll(line, parts) && ++found == n) {
                    return line;
                }
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new AssertionError(n + " lines with " + String.join(", ", parts) + " not in " + seen());
    }

    /** How many lines so far hold every part given. */
    public static int count(String... parts) {
        int n = 0;
        for (String line : seen()) {
            n += holdsAll(line, parts) ? 1 : 0;
        }
        return n;
    }

    private static boolean holdsAll(String line, String... parts) {
        for (String part : parts) {
            if (!line.contains(part)) {
                return false;
            }
        }
        return true;
    }
}
