/*
 * Shows a dialog that cannot be cancelled, with a spinning image, while an order is requested, and
 * dismisses it later; the static field carries the dialog from show to stop.
 */
package com.zalrilin.qile.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.animation.AnimationUtils;

import com.zalrilin.qile.bqsg.a.bb.qitian.mi.R;

/** The spinning image shown while an order is requested. */
public class LoadingDialog {
    private static Dialog dialog;

    public static void showLoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.twzwDialog);
        dialog.setContentView(R.layout.twzw_loading);
        dialog.setCancelable(false);
        // findViewById works before show because setContentView has already built the views; the
        // layout must contain a loading_image view, or this call fails on null.
        dialog.findViewById(R.id.loading_image)
                .startAnimation(AnimationUtils.loadAnimation(context, R.anim.twzw_loading));
        dialog.show();
    }

    /** May be called from any thread: Dialog.dismiss() posts itself to the dialog's thread. */
    public static void stopLoadingDialog() {
        // Read into a local once, so the null check and the dismiss act on the same dialog even if
        // another call changes the field in between.
        Dialog shown = dialog;
        if (shown != null) {
            shown.dismiss();
            dialog = null;
        }
    }
}
