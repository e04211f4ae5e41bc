/*
 * Styles one range of a plain string and shows the result in a TextView. Each public method builds
 * a single span type and hands it to the private spannableString helper, which adds a
 * ForegroundColorSpan over the same range, sets the text and enables LinkMovementMethod.
 * spannableStringMul instead applies several span/start/end triples with one shared color. Calls
 * replace the TextView's whole text rather than adding to earlier styling, and color strings are
 * parsed with Color.parseColor.
 */
package com.mivinia.xjlutils.tools.weibospannable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

public class SpannableStringUtil {

    /**
     * Both spans share the range and use SPAN_INCLUSIVE_INCLUSIVE; an unparseable color makes
     * Color.parseColor throw IllegalArgumentException, and a start or end outside content (or end
     * before start) makes setSpan throw.
     */
    private static void spannableString(TextView tv, Object obj, String content, int setSpanStart,
                                        int setSpanEnd, String color) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        spannableString.setSpan(obj, setSpanStart, setSpanEnd,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), setSpanStart, setSpanEnd,
                 Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv.setText(spannableString);
        // Without LinkMovementMethod a ClickableSpan never receives taps; it is set for every span
        // type so clickSpan works through the same helper.
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 一条text文本，需要多个  合格有区域的设置效果
     *
     * @param object 依次为 span、起始坐标、结束坐标 的三元组
     */
    public static void spannableStringMul(TextView tv, String content, String color, Object... object) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(content);
        int length = object.length;
        // With no triples the method returns before setText, so the TextView keeps whatever text
        // it had.
        if (length == 0) return;
        // Each pass consumes three elements: the header adds one and the body adds two. With seven
        // elements, i=0 handles 0..2, i=3 handles 3..5, then i=6 fails 6 <= 4, so a trailing
        // incomplete triple is ignored. Start and end must be boxed Integers or the casts throw
        // ClassCastException.
        for (int i = 0; i <= length - 3; i++) {
            Object s = object[i];
            i++;
            int start = (int) object[i];
            i++;
            int end = (int) object[i];
            // Unlike the single-span helper, these spans are exclusive at both ends.
            spannableString.setSpan(s, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 将文本设置到 TextView 并启用链接点击
     */
    private static void spannableString(TextView tv, SpannableStringBuilder spannableString) {
        tv.setText(spannableString);
        tv.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 设置背景色（前景色保持 TextView 的文字颜色）
     *
     * @param tv              目标 TextView
     * @param setSpanStart    目标起始坐标
     * @param setSpanEnd      目标结束坐标
     * @param backgroundColor 背景色
     */
    public static void bgColorSpan(TextView tv, String content, int setSpanStart, int setSpanEnd, String backgroundColor) {
        // getCurrentTextColor returns an ARGB int, and %08X renders it as #AARRGGBB, which
        // parseColor accepts; opaque black, -16777216, becomes "#FF000000", so the added
        // foreground span keeps the current text color.
        spannableString(tv, new BackgroundColorSpan(Color.parseColor(backgroundColor)), content, setSpanStart, setSpanEnd,
                String.format("#%08X", tv.getCurrentTextColor()));
    }

    /**
     * 设置字体大小
     *
     * @param textSize     px
     */
    public static void textSizeSpan(TextView tv, String content, int setSpanStart, int setSpanEnd, String color, int textSize) {
        // AbsoluteSizeSpan with only an int treats the size as pixels, not sp or dp.
        spannableString(tv, new AbsoluteSizeSpan(textSize), content, setSpanStart, setSpanEnd, color);
    }

    /**
     * 设置为加粗
     */
    public static void boldSpan(TextView tv, String content, int start, int end, String color) {
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        spannableString(tv, styleSpan, content, start, end, color);
    }

    /**
     * 设置为斜体
     */
    public static void italicSpan(TextView tv, String content, int start, int end, String color) {
        StyleSpan s = new StyleSpan(Typeface.ITALIC);
        spannableString(tv, s, content, start, end, color);
    }

    /**
     * 设置为粗体斜体
     */
    public static void boldItalicSpan(TextView tv, String content, int start, int end, String color) {
        StyleSpan s = new StyleSpan(Typeface.BOLD_ITALIC);
        spannableString(tv, s, content, start, end, color);
    }

    /**
     * 设置删除线
     */
    public static void strikethroughSpan(TextView tv, String content, int start, int end, String color) {
        StrikethroughSpan s = new StrikethroughSpan();
        spannableString(tv, s, content, start, end, color);
    }

    /**
     * 设置图片
     */
    public static void imageSpan(Context context, TextView tv, String content, int start, int end, String color, int resourceId) {
        // The characters from start to end are drawn as the drawable rather than as text.
        ImageSpan s = new ImageSpan(context, resourceId);
        spannableString(tv, s, content, start, end, color);
    }
    /**
     * 需要下划线
     */
    public static void underlineSpan( TextView tv, String content,  int start, int end,String color) {
        UnderlineSpan s = new UnderlineSpan();
        spannableString(tv, s, content, start, end, color);
    }

    /**
     * 设置点击事件
     */
    public static void clickSpan( TextView tv, String content,  int start, int end,String color, final SpanClickCallBack callBack) {
        // The callback is optional; afterwards the highlight color is set to transparent so
        // tapping does not leave a colored press highlight. The cast holds because the span only
        // ever lives in a TextView.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if(callBack!=null){
                    callBack.partClick(widget);
                }
                ((TextView)widget).setHighlightColor(widget.getResources().getColor(
                        android.R.color.transparent));
            }
            // super is not called, so ClickableSpan's default link color and underline are skipped
            // and the range keeps the color from the ForegroundColorSpan.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); // 隐藏下划线
            }
        };
        spannableString(tv, clickSpan, content, start, end, color);
    }

    /**
     * Implemented by callers of clickSpan; partClick receives the TextView that was tapped.
     */
    public interface SpanClickCallBack {
        void partClick(View v);
    }
}
