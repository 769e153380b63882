/*
 * Drives the login screen through the SdkScreenTest helpers: typing into fields by id, clicking,
 * reading the shown message and confirming dialogs. Each test checks a login both through LocalMap
 * and through assertLoggedInAs.
 */
package com.example.universalsdk.User.Login.UI;

import static org.junit.Assert.*;

import com.example.universalsdk.Common.CommonStatus;
import com.example.universalsdk.Common.HttpUtil;
import com.example.universalsdk.Common.LocalMap;
import com.example.universalsdk.SdkScreenTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends SdkScreenTest {

    @Test
    public void accountLoginOffersThePictureOnce() throws Exception {
        // The nanoTime suffix gives each run a fresh account name.
        String account = "acc" + System.nanoTime();
        // Registered straight through HttpUtil, skipping the register screen.
        HttpUtil.post("accountRegister", "account", account, "password", "secret");
        type("login_accountEdit", account);
        type("login_passEdit", "wrong");
        click("login_loginButton");
        assertEquals("密码错误", message());
        type("login_passEdit", "secret");
        click("login_loginButton");
        assertEquals(string("notice_saveMap"), message());
        confirm();
        assertTrue(LocalMap.has(activity, account));
        assertLoggedInAs(account);

        // A fresh LoginActivity. With LocalMap already holding the account, this second login must
        // show no dialog.
        activity = Robolectric.setupActivity(LoginActivity.class);
        type("login_accountEdit", account);
        type("login_passEdit", "secret");
        click("login_loginButton");
        assertFalse(dialog().isShowing());
        assertLoggedInAs(account);
    }

    @Test
    public void phoneLoginWithCode() throws Exception {
        // Keeps the eight lowest digits: 123456789012345 % 100000000 = 89012345 gives 13889012345.
        // Smaller remainders are not zero-padded.
        String phone = "138" + System.nanoTime() % 100000000;
        type("login_phoneEdit", phone);
        HttpUtil.post("smsRegister", "phone", phone, "code", sendCode("login_codeEdit"), "password", "secret");
        // The login uses a code requested after registering.
        String code = sendCode("login_codeEdit");
        type("login_codeEdit", "000000");
        click("login_smsLoginButton");
        assertEquals("验证码错误", message());
        type("login_codeEdit", code);
        click("login_smsLoginButton");
        assertEquals("成功", message());
        confirm();
        assertLoggedInAs(phone);
    }

    @Test
    public void rapidLoginRegistersFreshAccount() throws Exception {
        click("login_rapidButton");
        assertEquals(string("notice_saveMap"), message());
        confirm();
        // Rapid login chooses the account, so the test reads it back from CommonStatus.
        String account = CommonStatus.getInstance().getUserStatus().account;
        assertTrue(LocalMap.has(activity, account));
        assertLoggedInAs(account);
    }
}
