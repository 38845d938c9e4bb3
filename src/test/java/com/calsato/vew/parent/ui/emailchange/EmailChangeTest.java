package com.calsato.vew.parent.ui.emailchange;

import static com.calsato.vew.di.TestFamily.offMain;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.calsato.vew.R;
import com.calsato.vew.di.ParentSession;
import com.ralbefen.network.model.Device;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.BackendRule;

/**
 * Changing the account's e-mail on the stand-in: a wrong password, an address in use, then a
 * change that the screen and the next login follow.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailChangeTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private static void submit(ParentSession s, String email, String password) {
        s.type(R.id.et_email, email);
        s.type(R.id.et_password, password);
        s.tap(R.id.btn_submit);
    }

    @Test
    public void changesTheLoginEmailUnlessThePasswordIsWrongOrTheAddressTaken() throws Exception {
        ParentSession s = new ParentSession().open(R.id.emailChangeFragment);
        // Another parent's account, signed up elsewhere.
        offMain(() -> s.remote().createAccount("Lou", "lou@example.com", "Secret-2", new Device()));
        s.waitFor(() -> ParentSession.EMAIL.equals(((TextView) s.view(R.id.tv_email)).getText().toString()));

        submit(s, "kim@example.com", "Wrong-1");
        assertEquals("The password is incorrect.", s.dialogMessage());
        s.tapDialog(R.id.btn_cancel);

        submit(s, "lou@example.com", ParentSession.PASSWORD);
        assertEquals("This email is already in use.", s.fieldError());

        submit(s, "kim@example.com", ParentSession.PASSWORD);
        assertEquals("Your email has been changed.", s.dialogMessage());
        assertEquals("", ((TextView) s.view(R.id.et_email)).getText().toString());
        // The account update that the change brings, at the app's next pub/sub poll, shows the new address.
        s.reconnectPubSub();
        s.waitFor(() -> "kim@example.com".equals(((TextView) s.view(R.id.tv_email)).getText().toString()));
        assertEquals(12, s.login(ParentSession.EMAIL, ParentSession.PASSWORD));
        assertEquals(0, s.login("kim@example.com", ParentSession.PASSWORD));
    }
}
