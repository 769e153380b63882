/*
 * A fragment whose layout root is a check box; its checked state is copied into isAgree on every
 * change.
 */
package com.example.universalsdk.User.Register.UI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.example.universalsdk.Resource.MResource;

/**
 * The agreement's check box with its label. isAgree follows the box.
 */
public class AgreementView extends Fragment {
    /**
     * Starts false and changes only through the listener, so a box inflated as checked reads false
     * until it is toggled.
     */
    public boolean isAgree;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast needs the layout's root to be a CheckBox.
        CheckBox checkBox = (CheckBox) inflater.inflate(MResource.getIdByName(getContext(), "layout", "agreement_view"), container, false);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isAgree = isChecked;
            }
        });
        return checkBox;
    }
}
