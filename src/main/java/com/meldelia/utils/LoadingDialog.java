/*
 * Dialog built on dialog_layout with a transparent window, which the user cannot cancel.
 * setDialogTitle writes the text into its message view and keeps it for getDialogTitle.
 */
package com.meldelia.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.meldelia.R;

/**
 * The app's progress dialog, with a title saying what is being loaded.
 */
public class LoadingDialog extends Dialog {

    private String dialogTitle = "";

    public LoadingDialog(Context context) {
        // Theme 0 makes Dialog fall back to the context's default dialog theme.
        this(context, 0);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        // This must come before setContentView; requesting a feature after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_layout);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public void setDialogTitle(String title) {
        // Null is stored as an empty string, so getDialogTitle never returns null.
        dialogTitle = title == null ? "" : title;
        TextView message = findViewById(R.id.tv_dialogMessage);
        message.setText(dialogTitle);
    }
}
