/*
 * A TextView that draws its own text to justify lines. onDraw walks the layout's lines and draws
 * the last line and any line ending in a newline normally at the left padding. Every other line is
 * spread across the width by drawing each character separately with an equal extra gap. currentY
 * carries the baseline from line to line and is also read by drawJustifiedLine, so it is reset at
 * the start of every draw. The paint is the TextView's own, and its color is taken once at
 * construction.
 */
package com.components;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;

public class WordAlignTextView extends AppCompatTextView {

    public TextPaint paint;
    public int viewWidth;
    /**
     * Baseline of the line being drawn. It starts at the text size and grows by one line height
     * per line.
     */
    public int currentY = 0;

    public WordAlignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public WordAlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    // 判断前两个字符是不是空格，且字符串长度大于3（即不超过三个字符就不算）
    public final boolean hasIndent(String s) {
        return s.length() > 3 && s.charAt(0) == ((char) 32) && s.charAt(1) == ((char) 32);
    }

    // 判断是否当前行到一段落的结尾
    public final boolean isNotParagraphEnd(String s) {
        // An empty line counts as a paragraph end, so it is drawn plainly.
        if (s.length() == 0) {
            return false;
        } else {
            return s.charAt(s.length() - 1) != '\n';
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        currentY = 0;
        viewWidth = this.getMeasuredWidth();
        // The first baseline sits one text size below the view's top, regardless of top padding.
        currentY += getTextSize();//当前高度或第一个坐标Y
        String text = getText().toString();
        Layout layout = getLayout();
        int count = layout.getLineCount();
        int lineStart = 0;
        int lineEnd = 0;
        for (int i = 0; i < count; i++) {
            lineStart = layout.getLineStart(i);
            lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            // 首先判断是不是段尾
            if (isNotParagraphEnd(line)) {
                // 再判断是不是最后一行
                if (i == count - 1) {
                    canvas.drawText(line, this.getPaddingLeft(), currentY, paint);
                } else {
                    // The desired width is the natural width of this line's characters.
                    // drawJustifiedLine spreads the space left over beyond it.
                    drawJustifiedLine(canvas, line, StaticLayout.getDesiredWidth(text, lineStart, lineEnd, paint));
                }
            } else {
                canvas.drawText(line, this.getPaddingLeft(), currentY, paint);
            }
            currentY += getLineHeight();
        }
    }

    // 初始化画笔
    public final void initPaint() {
        paint = getPaint();
        // The color is captured here once, at construction.
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
    }

    // 主要逻辑
    public final void drawJustifiedLine(Canvas canvas, String line, float lineWidth) {
        float x = 0f;
        //判断是否有首行缩进，有的话先绘制缩进，然后行字符串去掉首字符
        if (hasIndent(line)) {
            String str = "";
            canvas.drawText(str, x + this.getPaddingLeft(), this.currentY, paint);
            x += StaticLayout.getDesiredWidth(str, paint);
            line = line.substring(1);
        }
        //计算要绘制的空格数是整行非空格字符数减去1，然后计算总间隔距离
        float dx = (viewWidth - lineWidth - this.getPaddingLeft() * 2) / (line.length() - 1);
        //然后绘制完每个字符后计算一个间距加上
        for (int i = 0; i < line.length(); i++) {
            String str = String.valueOf(line.charAt(i));
            float charWidth = StaticLayout.getDesiredWidth(str, paint);
            canvas.drawText(str, x + this.getPaddingLeft(), this.currentY, paint);
            // x accumulates each glyph's width plus the gap, and every character is drawn at x
            // plus the left padding.
            x += charWidth + dx;
        }
    }

}
