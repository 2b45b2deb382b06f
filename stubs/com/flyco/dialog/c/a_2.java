package com.flyco.dialog.c;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the Flyco two-button dialog, which is not served here: a plain dialog with a title,
 * a text and two buttons, each running its listener.
 */
public class a_2 extends Dialog {
    private final TextView title;
    private final TextView content;
    private final Button leftButton;
    private final Button rightButton;
    private com.flyco.dialog.a.a_2 leftListener;
    private com.flyco.dialog.a.a_2 rightListener;

    public a_2(Context context) {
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
                    leftListener.a();
                }
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.a();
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

    public a_2 a(String text) {
        title.setText(text);
        return this;
    }

    public a_2 b(String text) {
        content.setText(text);
        return this;
    }

    /**
     * The button style; the stand-in has one, two buttons side by side.
     */
    public a_2 a(int style) {
        return this;
    }

    public a_2 b(int titleColor) {
        title.setTextColor(titleColor);
        return this;
    }

    public a_2 c(int titleSize) {
        title.setTextSize(titleSize);
        return this;
    }

    public a_2 d(int contentSize) {
        content.setTextSize(contentSize);
        return this;
    }

    public a_2 a(com.flyco.a.a.a_2 showAnimation) {
        return this;
    }

    public a_2 b(com.flyco.a.b.a_2 dismissAnimation) {
        return this;
    }

    public a_2 a(String leftText, String rightText) {
        leftButton.setText(leftText);
        rightButton.setText(rightText);
        return this;
    }

    public void a(com.flyco.dialog.a.a_2 left, com.flyco.dialog.a.a_2 right) {
        leftListener = left;
        rightListener = right;
    }
}
