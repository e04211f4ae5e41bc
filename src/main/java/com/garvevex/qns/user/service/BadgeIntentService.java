/*
 * Sets the launcher badge to the intent's "badgeCount" on the IntentService worker thread; a
 * missing extra gives 0 and a null intent does nothing.
 */
package com.garvevex.qns.user.service;

import android.app.IntentService;
import android.content.Intent;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Shows the "badgeCount" extra on the launcher icon.
 */
public class BadgeIntentService extends IntentService {

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            ShortcutBadger.applyCount(getApplicationContext(), intent.getIntExtra("badgeCount", 0));
        }
    }
}
