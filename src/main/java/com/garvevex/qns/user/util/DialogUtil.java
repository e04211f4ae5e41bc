package com.garvevex.qns.user.util;

import android.app.Dialog;
import android.content.Context;

import com.garvevex.qns.user.core.view.LoadingDialog;

/**
 * The one loading dialog shown at a time.
 */
public final class DialogUtil {

    private static Dialog loadingDialog;

    private DialogUtil() {
    }

    public static void showLoadingDialog(Context context, String msg) {
        dismissLoadingDialog();
        loadingDialog = new LoadingDialog.Builder(context).setMessage(msg).create();
        loadingDialog.show();
    }

    /**
     * Does nothing when no dialog is showing, and ignores a window that is already gone.
     */
    public static void dismissLoadingDialog() {
        if (loadingDialog == null) {
            return;
        }
        try {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (IllegalArgumentException ignored) {
        }
        loadingDialog = null;
    }
}
