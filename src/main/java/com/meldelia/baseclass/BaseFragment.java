/*
 * Tablet screens extend this class. onAttach keeps the context and host activity, builds the
 * loading dialog on that activity and reads the saved company code; onViewCreated then calls
 * init(), so all of these are set before init() runs.
 */
package com.meldelia.baseclass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.meldelia.constants.AdvocatePreference;
import com.meldelia.utils.LoadingDialog;

/**
 * Base of the tablet screens: each inflates its own view, and init() runs once that view exists.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    protected FragmentActivity mActivity;
    protected LoadingDialog mCustomDialog;
    protected String mCompanyCode = "";

    protected abstract void init();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        mActivity = requireActivity();
        mCustomDialog = new LoadingDialog(mActivity);
        // Read at attach time only; a later change to company_code reaches the fragment when it is
        // attached again.
        mCompanyCode = AdvocatePreference.INSTANCE.getStringValue("company_code", "");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, so a fragment whose view is rebuilt, such as on return from
        // the back stack, runs init() again.
        init();
    }

    public Context getMContext() {
        return mContext;
    }

    public FragmentActivity getMActivity() {
        return mActivity;
    }

    public LoadingDialog getMCustomDialog() {
        return mCustomDialog;
    }

    public String getMCompanyCode() {
        return mCompanyCode;
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }
}
