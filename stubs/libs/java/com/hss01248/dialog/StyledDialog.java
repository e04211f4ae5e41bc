// Stand-in for hss01248 dialog's StyledDialog: builds a dialog around a custom content view.
package com.hss01248.dialog;

import android.content.Context;
import android.view.View;

import com.hss01248.dialog.config.ConfigBean;

public class StyledDialog {

    /** Nothing to set up: a dialog finds its activity from its content view or utilcode's top activity. */
    public static void init(Context context) {
    }

    public static ConfigBean buildCustom(View contentView, int gravity) {
        return new ConfigBean(contentView, gravity);
    }
}
