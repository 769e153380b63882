/*
 * Phone-and-SMS-code registration screen that acts as the register presenter's view. onCreateView
 * wires four text fields from child fragments and attaches a send-code button to the code field.
 * It also sets the register button to check the agreement box before passing all fields to the
 * presenter. Results come back through showError, showSavePictureDialog and
 * onRegisterAndLoginSuccess, each posted to the UI thread and skipped when no activity is
 * attached. Success closes the activity and starts sub-account login with the returned account,
 * user id and token.
 */
package com.example.universalsdk.User.Register.UI;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.CommonUI.NoticeDialog;
import com.example.universalsdk.CommonUI.commonView_edit;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.InterFace.CommonCallback;
import com.example.universalsdk.InterFace.ReplyString;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.SubAccountSystem.Controller.SubAccountOutController;
import com.example.universalsdk.User.Register.Presenter.Impl.UserRegisterPresenterImpl;
import com.example.universalsdk.User.Register.Presenter.UserRegisterPresenter;
import com.example.universalsdk.User.Register.ViewModel.RegisterModelView;

public class SmsRegisterFragment extends Fragment implements RegisterModelView {
    /**
     * Package-private so SmsRegisterConfirmCallback can retry registration through it.
     */
    UserRegisterPresenter presenter;
    /**
     * Also read by SmsRegisterConfirmCallback; these stay null until onCreateView runs.
     */
    EditText phoneEdit,passEdit,passAgainEdit,codeEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new UserRegisterPresenterImpl(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root gets a margin of 7% of the universal width on each side; a width of 800 gives
        // 56 on each side. The root's parameters must be LinearLayout.LayoutParams.
        View inflate = inflater.inflate(MResource.getIdByName(getContext(),"layout","fragment_sms_register_view"), container, false);
        ((LinearLayout.LayoutParams)inflate.getLayoutParams()).setMargins((int) (CommonStatus.getInstance().getSdkResources().getUniversalWidth()*0.07),0,(int) (CommonStatus.getInstance().getSdkResources().getUniversalWidth()*0.07),0);
        // phoneEdit is set first; the send-code button reads it only later, when its supplier is
        // asked for the number.
        setPhoneEditLayout();
        setCodeEditLayout();
        setPassEditLayout();
        setPassAgainEditLayout();
        setRegisterButtonLayout(inflate);
        return inflate;
    }

    private void setPhoneEditLayout() {
        //phoneEdit页面
        commonView_edit phoneView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "smsRegister_phoneEdit"));
        phoneEdit = phoneView.getEditView();
        phoneEdit.setHint(getResources().getText(MResource.getIdByName(getContext(), "string", "placeEnterPhone")));
    }


    private void setPassEditLayout() {
        //passEdit页面
        commonView_edit passView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "smsRegister_passEdit"));
        passEdit = passView.getEditView();
        passEdit.setHint(getResources().getText(MResource.getIdByName(getContext(), "string", "placeEnterPass")));
    }

    private void setPassAgainEditLayout() {
        //passAgainEdit页面
        commonView_edit passAgainView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "smsRegister_passAgainEdit"));
        passAgainEdit = passAgainView.getEditView();
        passAgainEdit.setHint(getResources().getText(MResource.getIdByName(getContext(), "string", "placeEnterPassAgain")));
    }

    private void setCodeEditLayout() {
        // Throws a NullPointerException if no child fragment has this id.
        commonView_edit codeView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(),"id","smsRegister_codeEdie"));
        codeEdit = codeView.getEditView();
        codeEdit.setHint(getResources().getText(MResource.getIdByName(getContext(),"string","placeEnterCode")));
        // The "register" type and two string suppliers go to the send-code button. The first
        // supplies the phone field's text at the moment it is asked, so edits made after setup are
        // seen; the second always supplies an empty string.
        codeView.setRightSendSmsButton("register", new ReplyString() {
            @Override
            public String getString() {
                return phoneEdit.getText().toString();
            }
        }, new ReplyString() {
            @Override
            public String getString() {
                return "";
            }
        });
    }

    /**
     * 短信注册的注册模块布局以及监听
     */
    private void setRegisterButtonLayout(View inflate) {
        Button registerButton = inflate.findViewById(MResource.getIdByName(getContext(), "id", "smsRegister_registerButton"));
        registerButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(16));
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The agreement check is the only check done here; both password fields are passed
                // to the presenter without being compared in this class.
                if (!((AgreementView) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "smsRegister_agreement"))).isAgree) {
                    // Shown directly with a null callback rather than through showError, so
                    // confirming it does not start registration.
                    NoticeDialog.getInstance().showDialog(getActivity(), "请勾选协议", null);
                    return;
                }

                // Arguments are phone, password, repeated password, code, shared user id and the
                // OS release string, such as "10".
                presenter.startSmsRegister(phoneEdit.getText().toString(), passEdit.getText().toString(), passAgainEdit.getText().toString(), codeEdit.getText().toString(),CommonStatus.getInstance().getUserStatus().getShareUserId(),String.valueOf(Build.VERSION.RELEASE));
            }
        });
    }

    /**
     * Skipped when detached; otherwise the dialog is posted to the UI thread, and confirming it
     * reruns registration via SmsRegisterConfirmCallback.
     */
    @Override
    public void showError(final String err) {
        final Activity activity = getActivity();
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.getInstance().showDialog(activity,err,new SmsRegisterConfirmCallback(SmsRegisterFragment.this));
            }
        });
    }

    /**
     * When the save-picture notice is confirmed, the callback receives true on the shared
     * single-thread executor rather than on the UI thread.
     */
    @Override
    public void showSavePictureDialog(final CommonBoolCallback callback) {
        final Activity activity = getActivity();
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NoticeDialog.getInstance().showDialog(activity, activity.getResources().getString(MResource.getIdByName(activity, "string", "notice_saveMap")), new CommonCallback() {
                    @Override
                    public void callback(String s1, String s2) {
                        CommonStatus.getInstance().singleThreadExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.callback(true);
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Finishes the activity with a fade on the UI thread, then starts sub-account login with the
     * returned account, user id and token.
     */
    @Override
    public void onRegisterAndLoginSuccess(final String account, final String userId, final String token) {
        final Activity activity = getActivity();
        if(activity==null){
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.finish();
                activity.overridePendingTransition(MResource.getIdByName(activity, "anim", "fade_in"),
                        MResource.getIdByName(activity, "anim", "fade_out"));
                SubAccountOutController subAccountOutController = new SubAccountOutController();
                subAccountOutController.startSubAccountLoginLogic(account, userId, token);

            }
        });

    }
}
