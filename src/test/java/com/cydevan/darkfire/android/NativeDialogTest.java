/*
 * Drives NativeDialog on a Robolectric activity and inspects the AlertDialog it builds. The checks
 * cover which buttons appear, the title's line cap, and that back does not dismiss the dialog.
 * They also check that the listener gets the clicked button's code only after the main looper runs
 * following the click.
 */
package com.cydevan.darkfire.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NativeDialogTest {
    /**
     * setup() takes the activity through create, start and resume so a dialog can be shown on it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects every code the listener reports, in order, for comparison against expected lists.
     */
    private final List<Integer> results = new ArrayList<>();

    /**
     * Calls run() directly on the test thread, bypassing the Unity entry point, then fetches the
     * dialog just shown.
     */
    private AlertDialog show(String positive, String negative, String neutral) {
        new NativeDialog(activity, "Title", "Message", positive, negative, neutral, results::add).run();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void unityShowsDialogAndListenerGetsClickedButtonOnClose() {
        // The Unity entry point takes its host activity from this static field, so it is set
        // before the call.
        UnityPlayer.currentActivity = activity;
        // A title this long must wrap; the assertions below expect the title view to allow four
        // lines.
        String title = "A title long enough to wrap over several lines of a phone's narrow dialog";
        NativeDialog.showDialogInUnityActivity(title, "Message", "OK", "Cancel", "Later", results::add);
        // Idling runs what the entry point queued on the main looper, so the dialog exists before
        // it is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // alertTitle is the platform's id for the dialog's title TextView, resolved by name at run
        // time.
        TextView titleView = dialog.findViewById(activity.getResources().getIdentifier("alertTitle", "id", "android"));
        assertEquals(title, titleView.getText().toString());
        assertEquals(4, titleView.getMaxLines());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // BUTTON_POSITIVE is -1, so clicking OK yields the list [-1].
        assertEquals(List.of(-1), results);
    }

    @Test
    public void onlyLabelledButtonsShowAndEachReportsItsCodeWhenDialogCloses() {
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        // Row i labels only button i; null and empty strings both count as no label, so those
        // buttons must be GONE.
        String[][] labels = {{"OK", null, ""}, {"", "Cancel", null}, {null, "", "Later"}};
        for (int i = 0; i < buttons.length; i++) {
            results.clear();
            AlertDialog dialog = show(labels[i][0], labels[i][1], labels[i][2]);
            for (int other : buttons) {
                int expected = other == buttons[i] ? View.VISIBLE : View.GONE;
                assertEquals(expected, dialog.getButton(other).getVisibility());
            }
            dialog.getButton(buttons[i]).performClick();
            // The click alone reports nothing; the code arrives only after the looper is idled.
            assertEquals(List.of(), results);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(buttons[i]), results);
        }
    }

    @Test
    public void backDoesNotCloseDialog() {
        AlertDialog dialog = show("OK", null, null);
        // Back must be ignored: the dialog stays showing and the listener receives no code.
        dialog.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dialog.isShowing());
        assertEquals(List.of(), results);
    }
}
