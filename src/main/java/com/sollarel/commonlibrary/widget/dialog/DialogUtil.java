/*
 * Builds and shows a ConfirmDialog in one call; the dialog is not returned, so the caller reacts
 * to it only through the listener it passes.
 */
package com.sollarel.commonlibrary.widget.dialog;

import android.content.Context;

public class DialogUtil {

    /**
     * Shows the two-button ConfirmDialog (确定/取消) with the given message.
     */
    public static void showConfirmRreceiptDialog(Context context, String message, ConfirmDialog.OnDialogClickListener listener) {
        new ConfirmDialog.Builder(context)
                .setMessage(message)
                .setConfirmBtn("确定")
                .setCancelBtn("取消")
                .setOnDialogClickListener(listener)
                .create()
                .show();
    }
}
