/*
 * Adds no behaviour to AppCompatTextView and offers only the context-and-attributes constructor
 * that layout inflation calls.
 */
package com.ralvinex.whatsstoriessaver.textstyle;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * The TextView that the story list screen inflates for its title and tabs.
 */
public class RegularTextView extends AppCompatTextView {

    public RegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
