/*
 * A Strategy whose toPage does nothing with either argument.
 */
package com.garvevex.qns.user.strategy;

import android.app.Activity;

public class OrderConfirmStrategy implements Strategy {
    @Override
    public void toPage(Activity context, String value) {
    }
}
