package com.garvevex.qns.user.strategy;

import android.app.Activity;
import android.content.Intent;

import com.garvevex.qns.user.ui.activity.BatchActivity;

/**
 * Opens the batch list; the payload is ignored.
 */
public class BatchStrategy implements Strategy {

    @Override
    public void toPage(Activity contenxt, String args) {
        contenxt.startActivity(new Intent(contenxt, BatchActivity.class));
    }

}
