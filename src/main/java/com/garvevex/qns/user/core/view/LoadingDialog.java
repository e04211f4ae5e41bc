/*
 * Shows a loading indicator as a dialog built through the nested Builder. The builder records an
 * optional message and two cancel flags, and create inflates the loading_dialog layout into a new
 * LoadingDialog styled with loading_dialog. By default the message is shown, and the dialog cannot
 * be dismissed by the back key or by an outside touch.
 */
package com.garvevex.qns.user.core.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.garvevex.qns.user.R;

/**
 * Loading dialog
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static class Builder {
        private String message;
        private boolean isShowMessage = true;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder isShowMessage(boolean isShowMessage) {
            this.isShowMessage = isShowMessage;
            return this;
        }

        public Builder isCancelable(boolean isCancelable) {
            this.isCancelable = isCancelable;
            return this;
        }

        public Builder isOutsideCancelable(boolean isCancelOutside) {
            this.isCancelOutside = isCancelOutside;
            return this;
        }

        /**
         * Each call builds a fresh dialog, so one builder can produce several.
         */
        public Dialog create() {
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.loading_dialog, null);
            LoadingDialog loadingDialog = new LoadingDialog(context, R.style.loading_dialog);
            TextView msgText = view.findViewById(R.id.tipTextView);
            // A hidden message is set to GONE, so it takes no space in the layout; otherwise
            // whatever message was set, possibly none, is placed in the view.
            if (isShowMessage) {
                msgText.setText(message);
            } else {
                msgText.setVisibility(View.GONE);
            }
            loadingDialog.setContentView(view);

            loadingDialog.setCancelable(isCancelable);
            // Android's Dialog becomes cancelable when outside-touch cancelling is set to true, so
            // isOutsideCancelable(true) overrides isCancelable(false).
            loadingDialog.setCanceledOnTouchOutside(isCancelOutside);
            return loadingDialog;
        }
    }

}
