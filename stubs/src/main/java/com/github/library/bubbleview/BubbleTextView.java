// Stand-in for BubbleView's BubbleTextView (no registry serves the library): a plain TextView,
// drawn without the bubble's arrow.
package com.github.library.bubbleview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BubbleTextView extends AppCompatTextView {
    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
