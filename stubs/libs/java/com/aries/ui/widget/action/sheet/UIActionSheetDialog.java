// Stand-in for UIWidget UIActionSheetDialog: a bottom list of items plus a cancel button, built in code.
// A tap on an item calls the listener with its index and dismisses the dialog.
package com.aries.ui.widget.action.sheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class UIActionSheetDialog extends Dialog {

    public interface OnItemClickListener {
        void onClick(UIActionSheetDialog dialog, View itemView, int position);
    }

    private UIActionSheetDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class ListIOSBuilder {
        private final Context context;
        private final List<CharSequence> items = new ArrayList<>();
        private CharSequence cancel;
        private int cancelMarginTop;
        private OnItemClickListener listener;

        public ListIOSBuilder(Context context) {
            this.context = context;
        }

        public ListIOSBuilder addItems(List<CharSequence> items) {
            this.items.addAll(items);
            return this;
        }

        public ListIOSBuilder setCancel(int stringRes) {
            cancel = context.getString(stringRes);
            return this;
        }

        public ListIOSBuilder setCancelMarginTop(int px) {
            cancelMarginTop = px;
            return this;
        }

        public ListIOSBuilder setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public UIActionSheetDialog create() {
            final UIActionSheetDialog dialog = new UIActionSheetDialog(context);
            // Padding, row height, text colour and corner radii are fixed numbers in this stub,
            // while the library's builder also has setters for styling the items and the cancel
            // button.
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setPadding(pad, pad, pad, pad);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackground(card());
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                if (i > 0) {
                    View line = new View(context);
                    line.setBackgroundColor(0xFFE5E5E5);
                    list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                }
                TextView item = row(items.get(i));
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(dialog, v, position);
                    }
                    dialog.dismiss();
                });
                list.addView(item);
            }
            ScrollView scroll = new ScrollView(context);
            scroll.addView(list);
            root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (cancel != null) {
                TextView cancelView = row(cancel);
                cancelView.setBackground(card());
                cancelView.setOnClickListener(v -> dialog.dismiss());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.topMargin = cancelMarginTop;
                root.addView(cancelView, lp);
            }
            dialog.setContentView(root);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            return dialog;
        }

        private GradientDrawable card() {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.WHITE);
            background.setCornerRadius(12 * context.getResources().getDisplayMetrics().density);
            return background;
        }

        private TextView row(CharSequence text) {
            TextView tv = new TextView(context);
            tv.setText(text);
            tv.setTextSize(17);
            tv.setTextColor(0xFF007AFF);
            tv.setGravity(Gravity.CENTER);
            tv.setMinHeight((int) (50 * context.getResources().getDisplayMetrics().density));
            return tv;
        }
    }
}
