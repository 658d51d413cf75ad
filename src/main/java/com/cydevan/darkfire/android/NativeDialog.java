/*
 * Shows a non-cancelable alert dialog on the Unity activity's UI thread and reports which button
 * closed it. The static entry point builds an instance and posts it, and run then builds the
 * dialog with only the buttons whose labels are non-empty. The instance is its own click and
 * dismiss listener. onClick stores the button code in result, and the platform dismisses the
 * dialog after the click, so onDismiss can pass that stored code to the listener.
 */
package com.cydevan.darkfire.android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.TextView;

public class NativeDialog implements Runnable, DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

    private static final String TAG = "NativeDialog";
    private final Activity activity;
    private final String title;
    private final String message;
    private final Listener listener;
    /**
     * Starts at -1, which is also the value DialogInterface uses for the positive button.
     */
    private int result = -1;
    private final String positiveAction;
    private final String negativeAction;
    private final String neutralAction;

    public interface Listener {
        void onDialogDismissed(int result);
    }

    /**
     * Reads Unity's current activity and queues the dialog on that activity's UI thread, so any
     * thread can call this; it returns before the dialog appears.
     */
    static public void showDialogInUnityActivity(String title,
                                                 String message,
                                                 String positiveAction,
                                                 String negativeAction,
                                                 String neutralAction,
                                                 Listener listener) {
        UnityBridge.runOnUnityThread(new NativeDialog(UnityBridge.unityCurrentActivity(),
                title,
                message,
                positiveAction,
                negativeAction,
                neutralAction,
                listener));
    }


    public NativeDialog(Activity activity,
            String title,
            String message,
            String positiveAction,
            String negativeAction,
            String neutralAction,
            Listener listener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.listener = listener;
        this.positiveAction = positiveAction;
        this.negativeAction = negativeAction;
        this.neutralAction = neutralAction;
    }

    /**
     * The method that does the work -- must be called on the UI thread.
     */
    @Override
    public void run() {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);

        // With setCancelable(false), back presses and taps outside the dialog do not close it.
        alertDialogBuilder
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setOnDismissListener(this);

        // A null or empty label leaves that button out; if all three are left out, the dialog has
        // no button to close it.
        if (positiveAction != null && !positiveAction.isEmpty()) {
            alertDialogBuilder.setPositiveButton(positiveAction, this);
        }
        if (negativeAction != null && !negativeAction.isEmpty()) {
            alertDialogBuilder.setNegativeButton(negativeAction, this);
        }
        if (neutralAction != null && !neutralAction.isEmpty()) {
            alertDialogBuilder.setNeutralButton(neutralAction, this);
        }

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.show();

        // Let the platform's dialog title wrap over several lines.
        int alertTitleId = activity.getResources().getIdentifier("alertTitle", "id", "android");
        // getIdentifier returns 0 when the platform has no such id, and the title is then left as
        // it is.
        if (alertTitleId > 0) {
            TextView alertTitle = alertDialog.findViewById(alertTitleId);
            if (alertTitle != null) {
                alertTitle.setSingleLine(false);
                alertTitle.setMaxLines(4);
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.i(TAG, "which = " + which);

        // positive == -1, negative == -2, neutral == -3
        result = which;
    }

    /**
     * Runs once the dialog closes and reports the last stored button code, or -1 if no button was
     * clicked.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        listener.onDialogDismissed(result);
    }
}
