/*
 * Robolectric tests of the password change screen, driven through a ParentSession. They cover a
 * successful change, with login results for the old and new password, and the length and
 * confirmation rules that stop a request before it is sent. openScreen waits until the account
 * e-mail shows, so each test starts on a loaded screen before submit fills the three fields and
 * taps submit.
 */
package com.calsato.vew.parent.ui.passwordchange;

import static com.calsato.vew.di.ParentSession.EMAIL;
import static com.calsato.vew.di.ParentSession.PASSWORD;
import static com.calsato.vew.di.TestFamily.offMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.TextView;

import com.calsato.vew.R;
import com.calsato.vew.di.ParentSession;
import com.ralbefen.crypto.RsaUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendRule;

/**
 * Changing the password on the stand-in, and the rules the screen checks first.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {
    /**
     * Exactly 12 characters, the shortest length the screen accepts.
     */
    private static final String NEW_PASSWORD = "Twelve-chars";

    @Rule
    public final BackendRule backend = new BackendRule();

    private static void submit(ParentSession s, String current, String password, String confirm) {
        s.type(R.id.et_current_password, current);
        s.type(R.id.et_new_password, password);
        s.type(R.id.et_confirm_new_password, confirm);
        s.tap(R.id.btn_submit);
    }

    private static ParentSession openScreen() throws Exception {
        ParentSession s = new ParentSession().open(R.id.passwordChangeFragment);
        s.waitFor(() -> EMAIL.equals(((TextView) s.view(R.id.tv_email)).getText().toString()));
        return s;
    }

    @Test
    public void changesThePasswordAndReencryptsTheAccountKey() throws Exception {
        ParentSession s = openScreen();
        submit(s, PASSWORD, NEW_PASSWORD, NEW_PASSWORD);
        assertEquals("Your password has been changed.", s.dialogMessage());
        assertEquals("", ((TextView) s.view(R.id.et_new_password)).getText().toString());

        // After the change, login gives 12 for the old password and 0 for the new one.
        assertEquals(12, s.login(EMAIL, PASSWORD));
        assertEquals(0, s.login(EMAIL, NEW_PASSWORD));
        // The key the server hands back at login opens with the new password.
        String key = offMain(() -> s.appDao().getCurrentAccount().getVersion());
        // The key parses with NEW_PASSWORD, so the stored value is encrypted under the new
        // password.
        assertNotNull(RsaUtils.parseEncryptedPrivateKey(key, NEW_PASSWORD));
    }

    @Test
    public void checksLengthAndConfirmationBeforeAskingTheServer() throws Exception {
        ParentSession s = openScreen();
        // Eleven-char has 11 characters, one below the minimum.
        submit(s, PASSWORD, "Eleven-char", "Eleven-char");
        assertEquals("Use 12 to 96 characters", s.fieldError());
        // A char array of 97 zero characters, each replaced by 'x', is one over the 96 maximum.
        String tooLong = new String(new char[97]).replace('\0', 'x');
        submit(s, PASSWORD, tooLong, tooLong);
        assertEquals("Use 12 to 96 characters", s.fieldError());
        submit(s, PASSWORD, NEW_PASSWORD, "Twelve-chars!");
        assertEquals("Passwords do not match", s.fieldError());
        // No dialog means none of the three refused attempts reached the server.
        assertNull(s.dialog());
        // 96 characters pass the rules; a wrong current password is then refused by the server.
        String longest = tooLong.substring(1);
        submit(s, "Wrong-1", longest, longest);
        assertNull(s.fieldError());
        assertEquals("The current password is incorrect.", s.dialogMessage());
        // The refused request leaves the original password working.
        assertEquals(0, s.login(EMAIL, PASSWORD));
    }
}
