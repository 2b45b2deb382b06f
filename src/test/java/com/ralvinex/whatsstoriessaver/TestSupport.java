/*
 * Status files land in the same relative folder FileUtils.getRecentStories reads, permission
 * answers are fed back through the activity's recorded request, and each input helper idles the
 * main looper so posted work finishes before assertions.
 */
package com.ralvinex.whatsstoriessaver;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

/**
 * Shared steps of the tests: statuses on external storage, the storage grant, laid-out list items
 * and dialog buttons found by their text.
 */
public class TestSupport {

    /**
     * A status file, older by the given minutes: pictures are a real PNG, videos a few bytes.
     */
    public static File status(String name, int minutesOld) throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        File file = new File(folder, name);
        // Only .png names get decodable content; any other name, .jpg included, gets its own
        // name's bytes, which suffices because FileUtils classifies by extension.
        if (name.endsWith(".png")) {
            // Files.copy without REPLACE_EXISTING throws if the file exists, so each name can be
            // created once per test.
            Files.copy(new File("src/main/res/drawable/how_to_use.png").toPath(), file.toPath());
        } else {
            Files.write(file.toPath(), name.getBytes());
        }
        // The long literal keeps the product in long arithmetic; 50 minutes sets the time
        // 3,000,000 ms back, so a larger minutesOld sorts earlier in listStories.
        file.setLastModified(System.currentTimeMillis() - minutesOld * 60000L);
        return file;
    }

    public static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The user answers the activity's pending storage request, as the system's dialog would.
     */
    public static void answerStorageRequest(Activity activity, boolean granted) {
        // Granting first means the shadow already reports the permission as held when the result
        // arrives.
        if (granted) {
            grantStorage();
        }
        // These extras mirror the system permission dialog's result, with 0 for PERMISSION_GRANTED
        // and -1 for PERMISSION_DENIED.
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{granted ? 0 : -1});
        // Robolectric records requestPermissions as an activity started for result, so this must
        // follow the activity's request; clearing afterwards drops other recorded starts, leaving
        // only what the answer triggers.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer);
    }

    /**
     * Clicks, then lets the main looper run, which also re-enables ButterKnife's debounced clicks.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Holds a finger on the view past the long-press timeout, then lifts it.
     */
    public static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, making one gesture at point (1, 1).
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Advancing by tap timeout plus long-press timeout lets the view's posted long-press check
        // fire before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(
                ViewConfiguration.getTapTimeout() + ViewConfiguration.getLongPressTimeout()));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // A RecyclerView binds no children until measured and laid out; a fixed 320 by 2000 box
        // forces that, and positions that don't fit in 2000 pixels return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        return list.findViewHolderForAdapterPosition(position);
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static ArrayList<View> inDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches case-insensitive substrings, so OK would also find Look; the
        // filter keeps only exact text.
        latestDialog().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(text));
        return found;
    }

    public static boolean dialogShows(String text) {
        return !inDialog(text).isEmpty();
    }

    /**
     * Clicks the button of the latest dialog that shows this text.
     */
    public static void clickInDialog(String text) {
        // Throws IndexOutOfBoundsException when no view shows exactly this text.
        click(inDialog(text).get(0));
    }
}
