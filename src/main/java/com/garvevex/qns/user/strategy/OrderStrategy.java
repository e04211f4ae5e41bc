/*
 * Handles the order message type the same way as the alarm strategy: the JSON payload becomes a
 * JpushBean passed as FORM_NOTICE_OPEN_DATA, but the target is OrderDetailActivity.
 */
package com.garvevex.qns.user.strategy;

import android.app.Activity;
import android.content.Intent;

import com.garvevex.qns.user.bean.JpushBean;
import com.garvevex.qns.user.core.utils.JsonFormat;
import com.garvevex.qns.user.ui.activity.OrderDetailActivity;

public class OrderStrategy  implements Strategy {

    @Override
    public void toPage(Activity context, String value) {
        JpushBean data = JsonFormat.deserialize(value,JpushBean.class);
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("FORM_NOTICE_OPEN_DATA", data);
        context.startActivity(intent);
    }
}
