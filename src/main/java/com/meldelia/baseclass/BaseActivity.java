/*
 * Phone screens extend this class. onCreate sets the layout from getLayout(), builds the loading
 * dialog and reads the saved company code, then calls init(), so subclasses can use all three
 * inside init(). The dialog helpers guard against showing or dismissing twice.
 */
package com.meldelia.baseclass;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.meldelia.constants.AdvocatePreference;
import com.meldelia.utils.LoadingDialog;

/**
 * Base of the phone screens: sets the screen's layout, then calls init() once its views exist.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected LoadingDialog mCustomDialog;
    protected String mCompanyCode = "";

    protected abstract int getLayout();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        mCustomDialog = new LoadingDialog(this);
        // Read once per creation; a company code saved later is seen only after the screen is
        // created again.
        mCompanyCode = AdvocatePreference.INSTANCE.getStringValue("company_code", "");
        init();
    }

    public LoadingDialog getMCustomDialog() {
        return mCustomDialog;
    }

    public String getMCompanyCode() {
        return mCompanyCode;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showDialogCustom() {
        // Skips a finishing screen and an already visible dialog, so repeated calls show it only
        // once.
        if (!isFinishing() && !mCustomDialog.isShowing()) {
            mCustomDialog.show();
        }
    }

    public void hideDialogCustom() {
        if (mCustomDialog.isShowing()) {
            mCustomDialog.dismiss();
        }
    }
}
