package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;

/**
 * Stand-in for the Flyco two-button dialog, which is not served here: a plain dialog with a title,
 * a text and two buttons, each running its listener.
 */
public class NormalDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private final Button leftButton;
    private final Button rightButton;
    private OnBtnClickL leftListener;
    private OnBtnClickL rightListener;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(48, 48, 48, 24);
        title = new TextView(context);
        content = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        leftButton = new Button(context);
        rightButton = new Button(context);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.onBtnClick();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.onBtnClick();
                }
            }
        });
        buttons.addView(leftButton);
        buttons.addView(rightButton);
        layout.addView(title);
        layout.addView(content);
        layout.addView(buttons);
        setContentView(layout);
    }

    public NormalDialog title(String text) {
        title.setText(text);
        return this;
    }

    public NormalDialog content(String text) {
        content.setText(text);
        return this;
    }

    /**
     * The button style; the stand-in has one, two buttons side by side.
     */
    public NormalDialog style(int style) {
        return this;
    }

    public NormalDialog titleTextColor(int titleColor) {
        title.setTextColor(titleColor);
        return this;
    }

    public NormalDialog titleTextSize(float titleSize) {
        title.setTextSize(titleSize);
        return this;
    }

    public NormalDialog contentTextSize(float contentSize) {
        content.setTextSize(contentSize);
        return this;
    }

    public NormalDialog showAnim(BounceTopEnter showAnimation) {
        // No animation plays here, unlike Flyco's dialog, which runs the given show animation.
        return this;
    }

    public NormalDialog dismissAnim(SlideBottomExit dismissAnimation) {
        // Nothing runs on dismiss here, unlike Flyco, which plays the given exit animation.
        return this;
    }

    public NormalDialog btnText(String leftText, String rightText) {
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL left, OnBtnClickL right) {
        leftListener = left;
        rightListener = right;
    }
}
