/*
 * Handles the batch message type by starting BatchActivity; the payload string is ignored, so no
 * data is passed along.
 */
package com.garvevex.qns.user.strategy;

import android.app.Activity;
import android.content.Intent;

import com.garvevex.qns.user.ui.activity.BatchActivity;

public class BatchStrategy implements Strategy {

    @Override
    public void toPage(Activity context, String args) {
        context.startActivity(new Intent(context, BatchActivity.class));
    }

}
