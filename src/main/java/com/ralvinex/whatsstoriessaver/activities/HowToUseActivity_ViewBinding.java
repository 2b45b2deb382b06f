/*
 * Binds HowToUseActivity's download button. The constructor finds the required view by id, casts
 * it into ibDownload, and installs a debouncing listener that calls onViewClicked. unbind undoes
 * all three steps and may run only once: target is cleared on the first call, so a second call
 * throws IllegalStateException.
 */
package com.ralvinex.whatsstoriessaver.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvinex.whatsstoriessaver.R;

public class HowToUseActivity_ViewBinding implements Unbinder {
    private HowToUseActivity target;

    /**
     * Kept so that unbind can detach the click listener after target.ibDownload is cleared.
     */
    private View downloadView;

    public HowToUseActivity_ViewBinding(HowToUseActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_download, "field 'ibDownload' and method 'onViewClicked'");
        target.ibDownload = Utils.castView(view, R.id.ib_download, "field 'ibDownload'", ImageButton.class);
        downloadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        HowToUseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibDownload = null;

        downloadView.setOnClickListener(null);
        downloadView = null;
    }
}
