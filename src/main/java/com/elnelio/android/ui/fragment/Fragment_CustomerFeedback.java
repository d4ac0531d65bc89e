/*
 * Shows the customer rating layout as a dialog styled with CustomDialog. The save button and the
 * close icon both only dismiss it, and no rating value is read from the form.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentCustomerRatingBinding;

public class Fragment_CustomerFeedback extends DialogFragment implements View.OnClickListener {


    public static final String TAG = Fragment_CustomerFeedback.class.getCanonicalName();
    private FragmentCustomerRatingBinding mBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for it to take effect.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_rating, container, false);

        return mBinding.getRoot();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Listeners are attached in onStart, after onCreateView has created the binding.
        initClickListeners();
    }

    private void initClickListeners() {
        mBinding.btnSavefeedback.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // Comparing with the binding view's id gives the same result as comparing with the R.id
        // constant used below.
        if (view.getId() == mBinding.btnSavefeedback.getId()) {
            getDialog().dismiss();
        }

        if (view.getId() == R.id.imgClose) {
            getDialog().dismiss();
        }
    }
}
