/*
 * Drives the sign-in screens from a real launch against a LocalServer that is started before each
 * test and closed after it, checking which screen each account lands on and what ends up saved in
 * preferences. j1 checks the routing from the start screen: with no sign-in it opens
 * LoginActivity, an account with a class opens MainActivity, and one without a class opens
 * CodeBindActivity. j2 and j3 cover requesting a verification code and logging in with it. j4
 * covers binding a class with an invitation code, and checks that backing out of the bind screen
 * signs the user out.
 */
package com.elnora.dorrerex;

import static com.elnora.dorrerex.AppDriver.click;
import static com.elnora.dorrerex.AppDriver.follow;
import static com.elnora.dorrerex.AppDriver.launch;
import static com.elnora.dorrerex.AppDriver.signIn;
import static com.elnora.dorrerex.AppDriver.toast;
import static com.elnora.dorrerex.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import com.elnora.dorrerex.mvp.ui.activity.MainActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.CodeBindActivity;
import com.elnora.dorrerex.mvp.ui.activity.login.LoginActivity;
import com.elnora.dorrerex.utils.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import localserver.LocalServer;

/** J1–J4: start, verification code, log in, bind a class, through the screens from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * The j1 and j3 tests expect this number to reach MainActivity with a saved class_id above 0.
     */
    private static final String WITH_CLASS = "13800000001";
    /**
     * The tests expect this number to route to CodeBindActivity.
     */
    private static final String NO_CLASS = "13800000005";

    @Before
    public void server() {
        AppDriver.startServer();
    }

    @After
    public void close() {
        AppDriver.closeAll();
    }

    /**
     * The default is "", so a key that was never written or was cleared reads as "". j4 relies on
     * this when it checks the token after backing out.
     */
    private static String pref(String key) {
        return PreferenceUtils.getPrefString(RuntimeEnvironment.getApplication(), key, "");
    }

    /**
     * The default is 0, so classId() > 0 only holds once a class id has actually been stored.
     */
    private static int classId() {
        return PreferenceUtils.getPrefInt(RuntimeEnvironment.getApplication(), "class_id", 0);
    }

    @Test
    public void j1_startRoutesByTokenAndClass() {
        // No signIn has run yet in this test, so this launch must end on the login screen.
        launch();
        follow(LoginActivity.class);
        signIn(WITH_CLASS);
        // Each launch after a signIn checks where the start screen sends that account.
        launch();
        follow(MainActivity.class);
        signIn(NO_CLASS);
        launch();
        follow(CodeBindActivity.class);
    }

    @Test
    public void j2_verificationCode() {
        launch();
        final LoginActivity login = follow(LoginActivity.class);
        // Each of the three taps checks one phone-number case: empty ("please enter phone
        // number"), the seven-digit "1380000" (wrong format), and a full number (sent
        // successfully).
        click(login, R.id.tv_getVerifyCode);
        assertEquals("请输入手机号", toast());
        type(login, R.id.et_phone, "1380000");
        click(login, R.id.tv_getVerifyCode);
        assertEquals("手机号格式不正确", toast());
        type(login, R.id.et_phone, WITH_CLASS);
        click(login, R.id.tv_getVerifyCode);
        assertEquals("发送成功", toast());
        // A code recorded by the server for this number shows the request reached it.
        assertNotNull(LocalServer.lastCode(WITH_CLASS));
        // The button's countdown text only appears after time has passed, so the test idles until
        // it shows up.
        AppDriver.idleUntil("the countdown", new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) login.findViewById(R.id.tv_getVerifyCode)).getText().toString().contains("秒)后重试");
            }
        });
    }

    @Test
    public void j3_logIn() {
        launch();
        LoginActivity login = follow(LoginActivity.class);
        type(login, R.id.et_phone, WITH_CLASS);
        // No code has been requested for this number yet in this test, so any code must be
        // rejected with the "verification code wrong" toast.
        type(login, R.id.et_verifyCode, "12345");
        click(login, R.id.rl_login);
        assertEquals("验证码错误", toast());
        click(login, R.id.tv_getVerifyCode);
        // Reads and drops the send-success toast, so the toast from the send request is consumed
        // and does not linger.
        toast();
        // Logs in with the exact code the server issued for this number.
        type(login, R.id.et_verifyCode, LocalServer.lastCode(WITH_CLASS));
        click(login, R.id.rl_login);
        follow(MainActivity.class);
        // The token is stored with a "Bearer " prefix.
        assertTrue(pref("access_token").startsWith("Bearer "));
        assertTrue(classId() > 0);
    }

    @Test
    public void j4_bindClass() {
        signIn(NO_CLASS);
        launch();
        CodeBindActivity bind = follow(CodeBindActivity.class);
        // A code that is not valid must give the "invitation code invalid" toast.
        typeCode(bind, "ZZZZZZ");
        click(bind, R.id.rl_bind);
        assertEquals("邀请码无效", toast());
        // Once the error is shown, the most recent dialog must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Six DEL key presses on the code input empty the six boxes before the next code is typed.
        for (int i = 0; i < 6; i++) {
            bind.findViewById(R.id.code_input).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        typeCode(bind, "A1B2C3");
        click(bind, R.id.rl_bind);
        follow(MainActivity.class);
        assertTrue(classId() > 0);

        // Resets the server so NO_CLASS is once again an account without a class, letting the next
        // launch route to CodeBindActivity.
        LocalServer.reset();
        signIn(NO_CLASS);
        launch();
        // Backing out of the bind screen must return to the login screen with the stored token
        // cleared to "".
        follow(CodeBindActivity.class).onBackPressed();
        follow(LoginActivity.class);
        assertEquals("", pref("access_token"));
    }

    /**
     * The code needs at least six characters, one per box. For example, "A1B2C3" puts "A" in et1,
     * "1" in et2 and so on up to "3" in et6.
     */
    private static void typeCode(Activity bind, String code) {
        int[] boxes = {R.id.et1, R.id.et2, R.id.et3, R.id.et4, R.id.et5, R.id.et6};
        for (int i = 0; i < boxes.length; i++) {
            type(bind, boxes[i], code.substring(i, i + 1));
        }
    }
}
