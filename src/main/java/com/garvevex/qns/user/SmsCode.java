/*
 * Each onChange queries the SMS inbox newest first and reads the first standalone run of 4 to 6
 * digits from the newest message's body. lastId remembers which message already produced a code,
 * so repeated change notifications for the same message report nothing. The constructor only
 * stores the context, handler and listener; registering the observer is left to the caller.
 */
package com.garvevex.qns.user;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches incoming SMS and passes the verification code (4 to 6 digits) of the newest message to
 * the listener, once per message. Needs the READ_SMS permission.
 */
public class SmsCode extends ContentObserver {

    public interface SmsListener {
        void onSmsCode(String code);
    }

    /**
     * The lookarounds reject a run that touches other digits. In "code 1234567" nothing matches,
     * because seven digits never stand alone. In "123456 is your code" the match is 123456.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4,6}(?!\\d)");

    private final Context context;
    private final SmsListener listener;
    /**
     * -1 until the first report. It is set only when a code was passed on, so a newest message
     * without a code is checked again on the next change.
     */
    private long lastId = -1;

    public SmsCode(Context context, Handler handler, SmsListener listener) {
        super(handler);
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onChange(boolean selfChange) {
        Cursor cursor = context.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"_id", "body"}, null, null, "date desc");
        if (cursor == null) {
            return;
        }
        try {
            // Column 0 is _id and column 1 is body, in the projection's order. Only the first row,
            // the newest by date, is examined.
            if (cursor.moveToFirst() && cursor.getLong(0) != lastId) {
                String body = cursor.getString(1);
                Matcher matcher = CODE.matcher(body == null ? "" : body);
                if (matcher.find()) {
                    lastId = cursor.getLong(0);
                    listener.onSmsCode(matcher.group());
                }
            }
        } finally {
            cursor.close();
        }
    }
}
