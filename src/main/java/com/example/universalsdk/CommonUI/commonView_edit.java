/*
 * A fragment holding one edit field and a send-code button. setRightSendSmsButton shows the
 * button; each press then reads a phone and a second value, posts them to the server's sendCode
 * call on the shared executor, and shows the answer's message in a notice dialog.
 */
package com.example.universalsdk.CommonUI;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Common.HttpUtil;
import com.example.universalsdk.InterFace.ReplyString;
import com.example.universalsdk.Resource.MResource;

import org.json.JSONObject;

/**
 * An edit field, with a send-code button once setRightSendSmsButton is called.
 */
public class commonView_edit extends Fragment {
    /**
     * Set only in onCreateView, so getEditView returns null until the view is made.
     */
    private EditText editText;
    private Button sendButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(MResource.getIdByName(getContext(), "layout", "common_view_edit"), container, false);
        editText = inflate.findViewById(MResource.getIdByName(getContext(), "id", "commonView_editText"));
        sendButton = inflate.findViewById(MResource.getIdByName(getContext(), "id", "commonView_sendButton"));
        return inflate;
    }

    public EditText getEditView() {
        return editText;
    }

    /**
     * A press sends the type, the phone and the second value to the server's send-code call and
     * shows its answer.
     */
    public void setRightSendSmsButton(final String type, final ReplyString phone, final ReplyString second) {
        // Needs onCreateView to have run first, or sendButton is null.
        sendButton.setVisibility(View.VISIBLE);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are read on the UI thread at press time, before the work moves to
                // the executor. Typing after the press does not change what is sent.
                final String phoneNumber = phone.getString();
                final String secondValue = second.getString();
                // Captured now, because getActivity can return null once the fragment is detached,
                // before the answer comes back.
                final Activity activity = getActivity();
                CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        final JSONObject answer = HttpUtil.post("sendCode", "type", type, "phone", phoneNumber, "second", secondValue);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // return_msg is shown whatever the status, so a failure's error
                                // text appears as well.
                                NoticeDialog.getInstance().showDialog(activity, answer.optString("return_msg"), null);
                            }
                        });
                    }
                });
            }
        });
    }
}
