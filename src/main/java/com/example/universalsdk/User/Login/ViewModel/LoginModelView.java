/*
 * Holds the last rapid-login answer, which UserLoginPresenterImpl sets before its rapid-login
 * runnable runs; null until then.
 */
package com.example.universalsdk.User.Login.ViewModel;

import com.example.universalsdk.User.Login.Mapper.RapidLoginMapper;

public class LoginModelView {
    private RapidLoginMapper rapidLoginMapper;

    public RapidLoginMapper getRapidLoginMapper() {
        return rapidLoginMapper;
    }

    public void setRapidLoginMapper(RapidLoginMapper rapidLoginMapper) {
        this.rapidLoginMapper = rapidLoginMapper;
    }
}
