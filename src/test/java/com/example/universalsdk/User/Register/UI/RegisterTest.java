/*
 * Drives both register forms, reached from the login screen's buttons, through the SdkScreenTest
 * helpers. The tests pin the order in which form mistakes are reported. They also check that
 * confirming an error dialog resubmits, and that a successful registration ends with the
 * notice_saveMap notice, LocalMap holding the account and the user logged in.
 */
package com.example.universalsdk.User.Register.UI;

import static org.junit.Assert.*;

import com.example.universalsdk.Common.LocalMap;
import com.example.universalsdk.Resource.MResource;
import com.example.universalsdk.SdkScreenTest;
import com.example.universalsdk.User.Register.ViewModel.RegisterModelView;

import org.junit.Test;

public class RegisterTest extends SdkScreenTest {

    private void fillAccountForm(String account, String password, String passwordAgain) {
        type("accountRegister_accountEdit", account);
        type("accountRegister_passEdit", password);
        type("accountRegister_passAgainEdit", passwordAgain);
    }

    /**
     * Shared ending of a successful registration: the notice must show, and LocalMap and the login
     * are checked only after confirm().
     */
    private void savePictureAndAssertLoggedInAs(String account) throws Exception {
        assertEquals(string("notice_saveMap"), message());
        confirm();
        assertTrue(LocalMap.has(activity, account));
        assertLoggedInAs(account);
    }

    @Test
    public void accountRegisterSavesPictureAndLogsIn() throws Exception {
        click("login_accountRegisterButton");
        String account = "acc" + System.nanoTime();
        fillAccountForm(account, "secret", "secret");
        click("accountRegister_agreement");
        click("accountRegister_registerButton");
        savePictureAndAssertLoggedInAs(account);
    }

    @Test
    public void accountRegisterMistakesAreShownAndConfirmResubmits() throws Exception {
        click("login_accountRegisterButton");
        String account = "acc" + System.nanoTime();
        // Passwords differ and the agreement is unticked. The agreement message (please tick the
        // agreement) must come first, and the mismatch notice only once the agreement is ticked.
        fillAccountForm(account, "secret", "other");
        click("accountRegister_registerButton");
        assertEquals("请勾选协议", message());
        click("accountRegister_agreement");
        click("accountRegister_registerButton");
        assertEquals(string("notice_secondDifferentPass"), message());

        // An empty account with matching passwords must give the message that account and password
        // can't be empty.
        fillAccountForm("", "secret", "secret");
        click("accountRegister_registerButton");
        assertEquals("账号和密码不能为空", message());
        // Filling in the account and confirming the error dialog must resubmit the form without
        // another click on register.
        type("accountRegister_accountEdit", account);
        confirm();
        assertEquals(string("notice_saveMap"), message());
    }

    @Test
    public void smsRegisterChecksCodeAndLogsIn() throws Exception {
        click("login_smsRegisterButton");
        String phone = "139" + System.nanoTime() % 100000000;
        type("smsRegister_phoneEdit", phone);
        String code = sendCode("smsRegister_codeEdie");
        type("smsRegister_passEdit", "secret");
        type("smsRegister_passAgainEdit", "other");
        click("smsRegister_registerButton");
        assertEquals("请勾选协议", message());
        click("smsRegister_agreement");
        click("smsRegister_registerButton");
        assertEquals(string("notice_secondDifferentPass"), message());

        type("smsRegister_passAgainEdit", "secret");
        // With the agreement ticked and the passwords matching, only the wrong code is left to
        // refuse.
        type("smsRegister_codeEdie", "000000");
        click("smsRegister_registerButton");
        assertEquals("验证码错误", message());
        type("smsRegister_codeEdie", code);
        confirm();
        savePictureAndAssertLoggedInAs(phone);
    }

    @Test
    public void errorAfterLeavingRegisterIsDropped() throws Exception {
        // Opens each register form, leaves it with back, then calls showError on the fragment left
        // behind. The test passes as long as no exception is thrown.
        for (String button : new String[] {"login_smsRegisterButton", "login_accountRegisterButton"}) {
            click(button);
            RegisterModelView form = (RegisterModelView) activity.getSupportFragmentManager().findFragmentById(MResource.getIdByName(activity, "id", "login_container"));
            activity.onBackPressed();
            form.showError("late");
        }
    }
}
