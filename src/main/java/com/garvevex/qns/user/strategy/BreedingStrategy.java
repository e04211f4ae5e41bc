/*
 * Handles the breeding-record message type by opening ChooseBatchActivity; like the batch
 * strategy, it ignores the payload string.
 */
package com.garvevex.qns.user.strategy;

import android.app.Activity;
import android.content.Intent;

import com.garvevex.qns.user.ui.activity.ChooseBatchActivity;

public class BreedingStrategy implements Strategy {

    @Override
    public void toPage(Activity context, String value) {
        context.startActivity(new Intent(context, ChooseBatchActivity.class));
    }
}
