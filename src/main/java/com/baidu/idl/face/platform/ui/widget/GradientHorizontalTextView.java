/*
 * Colors the text in two parts to show reading progress: the first progress × length characters
 * take the end color and the rest take the start color. setText, setColorRange and setProgress
 * each store their input, then rebuild a spannable copy of the stored raw text. That copy is
 * pushed back through super.setText, so the override is not re-entered.
 */
package com.baidu.idl.face.platform.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 支持水平渐变的TextView
 */
public class GradientHorizontalTextView extends TextView {

    private int mStartColor;
    private int mEndColor;
    private float mProgress = 0;
    private String mRawText;

    public GradientHorizontalTextView(Context context) {
        super(context);
    }

    public GradientHorizontalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 传入Color列表即可 Color支持传入透明值
     */
    public void setColorRange(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        refreshTextColorSpan();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        mRawText = text == null ? "" : text.toString();
        refreshTextColorSpan();
    }

    /**
     * 传入读条场景下已经读去文本对应的进度值，值区间 0-1 1即代表文本全部读取完成
     */
    public void setProgress(float progress) {
        mProgress = progress;
        refreshTextColorSpan();
    }

    private void refreshTextColorSpan() {
        // Nothing is spanned while the text is empty or the start color is 0, so a start color of
        // 0 (fully transparent) leaves the text uncolored.
        if (mRawText.isEmpty() || mStartColor == 0) {
            return;
        }
        // The cast truncates: progress 0.5 on "abcde" gives highlightLen 2, so "ab" takes the end
        // color and "cde" the start color. Progress is expected in 0–1; other values give span
        // bounds outside the text.
        final int highlightLen = (int) (mProgress * mRawText.length());
        final int normalLen = mRawText.length() - highlightLen;
        SpannableString spannableString = new SpannableString(mRawText);
        spannableString.setSpan(new ColorSpan(mEndColor), 0,
                highlightLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // normalLen + highlightLen always equals the text length, so this span runs to the end of
        // the text.
        spannableString.setSpan(new ColorSpan(mStartColor), highlightLen,
                normalLen + highlightLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Calling super directly keeps mRawText as the unspanned text and avoids re-entering this
        // method.
        super.setText(spannableString, BufferType.SPANNABLE);

    }

    /**
     * UpdateAppearance marks this span as changing only how characters are drawn, not their
     * layout.
     */
    private static class ColorSpan extends CharacterStyle implements UpdateAppearance {
        private final int mColor;

        public ColorSpan(int color) {
            mColor = color;
        }

        @Override
        public void updateDrawState(final TextPaint tp) {
            tp.setColor(mColor);
        }
    }
}
