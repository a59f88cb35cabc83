/*
 * Stand-in for com.lihang.ShadowLayout (JitPack only, not served here): a plain FrameLayout with
 * the constructor that layouts need. Its selected state shows through the background's selector.
 */
package com.lihang;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
