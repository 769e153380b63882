/*
 * Runs one-tap login. It reads the result of an earlier rapid-login request from the login
 * presenter's view model and, if that request succeeded, registers the returned account and
 * password through a new UserRegisterPresenterImpl. The register presenter reports back through an
 * anonymous RegisterModelView. Its errors and successes go to the login presenter, and its
 * save-picture prompt uses the login presenter's dialog on the UI thread. The mapper must already
 * be filled in before run is called.
 */
package com.example.universalsdk.User.Login.Presenter.Impl;

import android.app.Activity;
import android.os.Build;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.InterFace.CommonBoolCallback;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.User.Login.Mapper.RapidLoginMapper;
import com.example.universalsdk.User.Login.Presenter.OnLoginFinishedListener;
import com.example.universalsdk.User.Register.Presenter.Impl.UserRegisterPresenterImpl;
import com.example.universalsdk.User.Register.Presenter.UserRegisterPresenter;
import com.example.universalsdk.User.Register.ViewModel.RegisterModelView;

class RapidLoginRunnable implements Runnable {

    private final UserLoginPresenterImpl presenter;
    private final OnLoginFinishedListener listener;
    private final Activity activity;

    RapidLoginRunnable(UserLoginPresenterImpl presenter, OnLoginFinishedListener listener, Activity activity) {
        this.presenter = presenter;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void run() {
        RapidLoginMapper rapidLoginMapper = presenter.getLoginModelView().getRapidLoginMapper();
        // Only status 1 counts as success; any other value sends the server's return message to
        // the listener and stops without registering.
        if(rapidLoginMapper.getStatus()!=1){
            listener.onError(rapidLoginMapper.getReturn_msg());
            return;
        }
        //一键注册本质是自动给予我们账号和密码后并进行账号系统的注册
        UserRegisterPresenter userRegisterPresenter = new UserRegisterPresenterImpl(activity, new RegisterModelView() {
            @Override
            public void showError(String err) {
            presenter.onError(err);
            }

            @Override
            public void showSavePictureDialog(final CommonBoolCallback savePictureCallback) {
                // runOnUiThread posts the dialog to the main thread, so this works whichever
                // thread calls the view.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        presenter.getLocalDialog().showDialog(activity.getResources().getString(MResource.getIdByName(activity,"string","notice_saveMap")),savePictureCallback);
                    }
                });
            }

            @Override
            public void onRegisterAndLoginSuccess(String account, String userId, String token) {
            presenter.onSuccess(account,userId,token);
            }
        });
        // The last two arguments are the shared user id from global status and the OS release
        // string, such as "10".
        userRegisterPresenter.startAccountRegister(rapidLoginMapper.getAccount(),rapidLoginMapper.getPassword(), CommonStatus.getInstance().getUserStatus().getShareUserId(), String.valueOf(Build.VERSION.RELEASE));
    }
}
