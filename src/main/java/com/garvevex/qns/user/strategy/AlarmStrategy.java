/*
 * Handles the alarm message type: it parses the JSON payload string into a JpushBean, puts it on
 * the Intent under FORM_NOTICE_OPEN_DATA and starts AlarmActivity from the given activity.
 */
package com.garvevex.qns.user.strategy;

import android.app.Activity;
import android.content.Intent;

import com.garvevex.qns.user.bean.JpushBean;
import com.garvevex.qns.user.core.utils.JsonFormat;
import com.garvevex.qns.user.ui.activity.AlarmActivity;

public class AlarmStrategy implements Strategy {

    @Override
    public void toPage(Activity context, String value) {
        JpushBean data = JsonFormat.deserialize(value,JpushBean.class);
        Intent intent = new Intent(context, AlarmActivity.class);
        intent.putExtra("FORM_NOTICE_OPEN_DATA", data);
        context.startActivity(intent);
    }
}
