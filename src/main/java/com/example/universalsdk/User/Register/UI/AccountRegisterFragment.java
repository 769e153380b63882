/*
 * Account-and-password registration screen that also serves as the register presenter's view.
 * onCreate builds the presenter, and onCreateView wires three text fields from child fragments and
 * the register button. A click checks the agreement box and that the passwords match before
 * passing the input to the presenter. The presenter reports back through showError,
 * showSavePictureDialog and onRegisterAndLoginSuccess; each posts its work to the UI thread and
 * does nothing once the fragment has no activity. On success the activity closes and the account,
 * user id and token go to SubAccountOutController.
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
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.SubAccountSystem.Controller.SubAccountOutController;
import com.example.universalsdk.User.Register.Presenter.Impl.UserRegisterPresenterImpl;
import com.example.universalsdk.User.Register.Presenter.UserRegisterPresenter;
import com.example.universalsdk.User.Register.ViewModel.RegisterModelView;

public class AccountRegisterFragment extends Fragment implements RegisterModelView {
    /**
     * Package-private so AccountRegisterConfirmCallback can restart registration through it.
     */
    UserRegisterPresenter presenter;
    /**
     * Also read by AccountRegisterConfirmCallback; they are assigned in onCreateView, so they are
     * null before the view exists.
     */
    EditText accountEdit, passEdit;
    private EditText passAgainEdit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onCreateView, so the button listener and any dialog retry
        // find it already set.
        presenter = new UserRegisterPresenterImpl(getActivity(),this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root gets horizontal margins of 7% of the SDK's universal width on each side, cast
        // to int; a width of 1000 gives 70 on the left and 70 on the right. The cast requires the
        // container to produce LinearLayout.LayoutParams.
        View inflate = inflater.inflate(MResource.getIdByName(getContext(), "layout", "fragment_account_register_view"), container, false);
        ((LinearLayout.LayoutParams) inflate.getLayoutParams()).setMargins((int) (CommonStatus.getInstance().getSdkResources().getUniversalWidth() * 0.07), 0, (int) (CommonStatus.getInstance().getSdkResources().getUniversalWidth() * 0.07), 0);
        setAccountEditLayout(inflate);
        setPassEditLayout(inflate);
        setPassAgainEditLayout(inflate);
        setRegisterButtonLayout(inflate);
        return inflate;
    }

    private void setAccountEditLayout(View inflate) {
        // The edit fields live in child fragments found by id in the child fragment manager; if
        // one is missing, getEditView throws a NullPointerException.
        commonView_edit accountView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "accountRegister_accountEdit"));
        accountEdit = accountView.getEditView();
        accountEdit.setHint(getResources().getText(MResource.getIdByName(getContext(), "string", "placeEnterAccount")));
    }

    private void setPassEditLayout(View inflate) {
        commonView_edit passView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "accountRegister_passEdit"));
        passEdit = passView.getEditView();
        passEdit.setHint(getResources().getText(MResource.getIdByName(getContext(), "string", "placeEnterPass")));
    }
    private void setPassAgainEditLayout(View inflate) {
        commonView_edit passAgainView = (commonView_edit) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "accountRegister_passAgainEdit"));
        passAgainEdit = passAgainView.getEditView();
        passAgainEdit.setHint(getResources().getText(MResource.getIdByName( getContext(), "string", "placeEnterPassAgain")));
    }

    /**
     * 普通注册模块RegisterButton的布局,以及监听
     */
    private void setRegisterButtonLayout(View inflate) {
        Button registerButton = inflate.findViewById(MResource.getIdByName(getContext(), "id", "accountRegister_registerButton"));
        // The text size comes from the SDK's scaling for a base of 16 and is applied in dip units.
        registerButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, CommonStatus.getInstance().getSdkResources().getTextSize(16));
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: agreement first, then password match, and only then
                // registration; either failure shows a notice and returns.
                if (!((AgreementView) getChildFragmentManager().findFragmentById(MResource.getIdByName(getContext(), "id", "accountRegister_agreement"))).isAgree) {
                    showError("请勾选协议");
                    return;
                }
                // Exact string comparison with no trimming, so "abc" and "abc " count as different
                // passwords.
                if (!passEdit.getText().toString().equals(passAgainEdit.getText().toString())) {
                    showError(getContext().getResources().getString(MResource.getIdByName(getContext(), "string", "notice_secondDifferentPass")));
                    return;
                }
                presenter.startAccountRegister(accountEdit.getText().toString(),
                        passEdit.getText().toString(),
                        CommonStatus.getInstance().getUserStatus().getShareUserId(),
                        String.valueOf(Build.VERSION.RELEASE));
            }
        });
    }

    /**
     * Returns early when the fragment is detached, and otherwise posts the dialog to the UI
     * thread, so the presenter may call it from any thread.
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
                // Confirming the notice runs AccountRegisterConfirmCallback, which starts
                // registration again with the current field text.
                NoticeDialog.getInstance().showDialog(activity,err,new AccountRegisterConfirmCallback(AccountRegisterFragment.this));
            }
        });

    }

    /**
     * Shows the save-picture notice; on confirm, the callback runs with true on the shared
     * single-thread executor rather than the UI thread, so its work is serialized with other tasks
     * on that executor.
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
     * Runs on the UI thread: finishes the activity with a fade, then hands the account, user id
     * and token to a new SubAccountOutController to start sub-account login.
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
