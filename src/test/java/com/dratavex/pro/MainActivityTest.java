/*
 * Drives MainActivity under Robolectric and checks its behavior through the log lines that the
 * stubbed Unity player and HG SDK classes write, read back per tag. Each test starts from a fresh
 * activity that setUp has taken through creation and resume. Delayed work runs only when a test
 * advances the main looper's clock, and dialogs are answered by clicking a button of the most
 * recent one. Ad loading and game messages go through MainActivity's static exeAd and ShowMsg, so
 * those tests call the class directly.
 */
package com.dratavex.pro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.dratavex.nativeload.vivo.NativeLoader;
import com.hgsdk.floatview.HGPopDlg;
import com.hgsdk.until.HGExeAd;

import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so tests can drive later lifecycle steps such as newIntent, pause and destroy.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start, post-create, resume and visible, so launch-time logs already
        // exist when a test begins.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static String log(String tag) {
        // Appends a newline to each message for the tag, so no logs give an empty string and two
        // logs "a" and "b" give "a\nb\n".
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "\n").collect(Collectors.joining());
    }

    /**
     * Index 0 holds the Unity player; the floating ball, added later through addContentView, lands
     * at index 1.
     */
    private ViewGroup content() { return activity.findViewById(android.R.id.content); }

    /**
     * Robolectric's paused looper runs posted and delayed tasks only when this advances its clock;
     * zero runs just the tasks already due.
     */
    private static void waitMillis(long millis) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis)); }

    private static void clickDialogButton(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // The button's listener arrives as a message on the main looper, so idling is needed
        // before its effect can be checked.
        waitMillis(0);
    }

    @Test
    public void launch() {
        assertTrue(content().getChildAt(0) instanceof CUnityPlayer);
        // The ad object is initialised during setup with 0 as its number.
        assertEquals("init 0\n", log("HGExeAd"));
        // After one second only the player is present; by two seconds the floating ball has been
        // added.
        waitMillis(1000);
        assertEquals(1, content().getChildCount());
        waitMillis(1000);
        assertEquals(2, content().getChildCount());
    }

    @Test
    public void nativeNumberIsZeroWithoutTheLibrary() {
        // The test expects getNum to fall back to 0 when no native library is loaded.
        assertEquals(0, NativeLoader.getNum());
    }

    @Test
    public void floatingBallClickShowsPopDialog() {
        // Waiting two seconds lets the ball appear; the stub ball calls onXfqClick on the
        // activity, which must show the SDK's pop dialog.
        waitMillis(2000);
        content().getChildAt(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof HGPopDlg);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inputReachesUnityPlayer() {
        ShadowLog.clear();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        // A key-down reaches no injectEvent call, while the key-up, the multiple-character event,
        // the touch and the hover below give one each.
        assertEquals("", log("UnityPlayer"));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        // This constructor builds an ACTION_MULTIPLE event carrying the characters "ab".
        activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.dispatchGenericMotionEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_HOVER_MOVE, 1, 1, 0));
        // Four injectEvent lines split into five pieces, because the log begins with that word and
        // leaves an empty first piece.
        assertEquals(5, log("UnityPlayer").split("injectEvent").length);
        activity.onConfigurationChanged(new Configuration());
        activity.onWindowFocusChanged(false);
        // The focus change is forwarded after the configuration change, so its line comes last.
        assertTrue(log("UnityPlayer").endsWith("windowFocusChanged false\n"));
        assertTrue(log("UnityPlayer").contains("configurationChanged"));
    }

    @Test
    public void lifecycleReachesPlayerAndSdk() {
        Intent intent = new Intent("next");
        controller.newIntent(intent);
        // The new intent must replace the one returned by getIntent.
        assertSame(intent, activity.getIntent());
        // Clearing drops the launch logs so only the lifecycle calls below are counted.
        ShadowLog.clear();
        controller.pause().resume().pause().stop().destroy();
        // Stop adds no player line and destroy maps to quit, while the SDK sees only pause and
        // resume and the ad object is destroyed once.
        assertEquals("pause\nresume\npause\nquit\n", log("UnityPlayer"));
        assertEquals("sdkPause\nsdkResume\nsdkPause\n", log("HGSDK"));
        assertEquals("onDestroy\n", log("HGExeAd"));
    }

    @Test
    public void adWordsLoadTheirOwnPlacement() {
        HGExeAd ad = MainActivity.exeAd;
        String[] words = {"setting", "task", "pet", "skill1", "skill2", "skill3", "clean"};
        // Placements are read from the shared ad object, so each word must load the field at the
        // same index; the word doubles as the failure message.
        int[] placements = {ad.raAdSetting, ad.raAdTask, ad.raAdPet, ad.raAdSkill1, ad.raAdSkill2, ad.raAdSkill3, ad.raAdClean};
        for (int i = 0; i < words.length; i++) {
            ShadowLog.clear();
            MainActivity.ShowMsg(words[i]);
            assertEquals(words[i], "native ad of placement " + placements[i] + "\n", log("HGExeAd"));
        }
        ShadowLog.clear();
        // These two words must not load any native ad.
        MainActivity.ShowMsg("more");
        MainActivity.ShowMsg("jump");
        assertEquals("", log("HGExeAd"));
    }

    @Test
    public void exitCancelKeepsTheGameRunning() {
        MainActivity.ShowMsg("exit");
        // The negative button answers the exit prompt, and the activity must keep running.
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void spinSendsExeSpinOnlyAfterConfirm() {
        ShadowLog.clear();
        MainActivity.ShowMsg("spin");
        // Declining sends nothing to Unity; only confirming sends exeSpin to the HUD object.
        clickDialogButton(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("", log("UnityPlayer"));
        MainActivity.ShowMsg("spin");
        clickDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("UnitySendMessage HUD.exeSpin()\n", log("UnityPlayer"));
    }
}
