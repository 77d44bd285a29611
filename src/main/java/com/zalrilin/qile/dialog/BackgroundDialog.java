/*
 * Shows one screen-filling dialog that cannot be cancelled and later dismisses it; the static
 * field links the two calls, so stop closes only the dialog from the latest show.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.zalrilin.qile.bqsg.a.bb.qitian.mi.R;

/** The full-screen background shown while the SDK starts. */
public class BackgroundDialog {
    private static Dialog dialog;

    public static void showBackgroundDialog(Context context) {
        dialog = new Dialog(context, R.style.twzwDialog);
        dialog.setContentView(R.layout.twzw_background);
        dialog.setCancelable(false);
        // Makes the window fill the screen instead of wrapping the size of the layout.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.show();
    }

    public static void stopBackgroundDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Cleared so that a second stop call does nothing.
            dialog = null;
        }
    }
}
