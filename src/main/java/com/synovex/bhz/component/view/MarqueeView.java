/*
 * Turns on endless marquee scrolling at construction: single line, marquee ellipsis, a repeat
 * limit of -1 for no end, and selected, since a marquee only runs on a selected or focused view.
 */
package com.synovex.bhz.component.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/** A one-line text that scrolls without end. */
public class MarqueeView extends TextView {

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
