/*
 * Shows a modal spinner dialog over the given activity and closes it again.
 */
package app.presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import com.renrenex.inorbit.R;

public class LoadingDialog {

    public Activity activity;
    public Dialog dialog;

    public LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        // Each call builds a new Dialog, and this field keeps only the newest one.
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back press cannot close it, so dismissDialog is the way to remove it.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.show();
    }

    /**
     * Must follow showDialog, because dialog stays null until then.
     */
    public void dismissDialog() {
        dialog.dismiss();
    }
}
