/*
 * The login screen fragment. Both presenters report back through its onSuccess and onError, and
 * five buttons share one click handler. Edit fields are child commonView_edit fragments looked up
 * by id. The code field's button sends type login with the phone field's current text. On success,
 * the activity gets a FinishAndAnimateRunnable on the UI thread and a sub-account login is queued.
 */
package com.example.universalsdk.User.Login.UI;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.universalsdk.CommonUI.NoticeDialog;
import com.example.universalsdk.CommonUI.commonView_edit;
import com.example.universalsdk.InterFace.ReplyString;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.SubAccountSystem.Controller.SubAccountOutController;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;
import com.example.universalsdk.User.Login.Presenter.Impl.SmsLoginPresenterImpl;
import com.example.universalsdk.User.Login.Presenter.Impl.UserLoginPresenterImpl;
import com.example.universalsdk.User.Register.UI.AccountRegisterFragment;
import com.example.universalsdk.User.Register.UI.SmsRegisterFragment;

/**
 * The login screen: account login, one-tap login, phone login and the two register screens.
 */
public class RemoteLoginView extends Fragment implements OnLoginFinishedListener, View.OnClickListener {
    private UserLoginPresenterImpl loginPresenter;
    private SmsLoginPresenterImpl smsLoginPresenter;
    private EditText accountEdit, passEdit, phoneEdit, codeEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made with getActivity, so the presenters keep this activity for their dialogs and
        // picture files.
        loginPresenter = new UserLoginPresenterImpl(getActivity(), this);
        smsLoginPresenter = new SmsLoginPresenterImpl(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(MResource.getIdByName(getContext(), "layout", "remote_login_view"), container, false);
        accountEdit = edit("login_accountEdit", "placeEnterAccount").getEditView();
        passEdit = edit("login_passEdit", "placeEnterPass").getEditView();
        phoneEdit = edit("login_phoneEdit", "placeEnterPhone").getEditView();
        commonView_edit codeView = edit("login_codeEdit", "placeEnterCode");
        codeEdit = codeView.getEditView();
        codeView.setRightSendSmsButton("login", new ReplyString() {
            @Override
            public String getString() {
                // Read when the send button is pressed, so it sends whatever is typed at that
                // moment.
                return phoneEdit.getText().toString();
            }
        }, new ReplyString() {
            @Override
            public String getString() {
                // No second value is sent for a login code.
                return "";
            }
        });
        for (String button : new String[]{"login_loginButton", "login_rapidButton", "login_smsLoginButton",
                "login_accountRegisterButton", "login_smsRegisterButton"}) {
            inflate.findViewById(id(button)).setOnClickListener(this);
        }
        return inflate;
    }

    private int id(String name) {
        return MResource.getIdByName(getContext(), "id", name);
    }

    private commonView_edit edit(String id, String hint) {
        // The fragment must already be in the child fragment manager here; otherwise the cast
        // gives null and getEditView throws.
        commonView_edit view = (commonView_edit) getChildFragmentManager().findFragmentById(id(id));
        view.getEditView().setHint(getResources().getText(MResource.getIdByName(getContext(), "string", hint)));
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == id("login_loginButton")) {
            loginPresenter.startAccountLogin(accountEdit.getText().toString(), passEdit.getText().toString());
        } else if (id == id("login_rapidButton")) {
            loginPresenter.startRapidLogin();
        } else if (id == id("login_smsLoginButton")) {
            smsLoginPresenter.startSmsLogin(phoneEdit.getText().toString(), codeEdit.getText().toString());
        } else {
            // Any id other than the three login buttons counts as a register button. Only the
            // account register id picks AccountRegisterFragment.
            Fragment register = id == id("login_accountRegisterButton") ? new AccountRegisterFragment() : new SmsRegisterFragment();
            // The register screen replaces whatever is in the container holding this view. The
            // back stack entry lets back return to login.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), register).addToBackStack(null).commit();
        }
    }

    @Override
    public void onError(final String err) {
        final Activity activity = getActivity();
        // Answers can arrive after the fragment has left its activity; they are then dropped.
        if (activity == null) {
            return;
        }
        // Presenters may call from the executor thread, so the dialog is posted to the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.getInstance().showDialog(activity, err, null);
            }
        });
    }

    @Override
    public void onSuccess(String account, String userId, String token) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new FinishAndAnimateRunnable(this));
        // Queued on the executor behind any pending call; it writes UserStatus only on status 1.
        new SubAccountOutController().startSubAccountLoginLogic(account, userId, token);
    }
}
