package app.network;

import static org.junit.Assert.assertEquals;

import android.os.Build;

import com.ralbefen.network.model.Device;
import com.ralbefen.network.model.User;
import com.ralbefen.network.model.response.AccountInfo;
import com.ralbefen.network.model.types.UserType;
import com.ralbefen.network.remote.RemoteApi;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.BackendRule;

@RunWith(RobolectricTestRunner.class)
public class AccountApiTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    private String accountId;
    private String secret;

    private final ClientConstants constants = new ClientConstants() {
        @Override
        public String getAccountId() {
            return accountId;
        }

        @Override
        public String getSecretId() {
            return null;
        }

        @Override
        public String getSecret() {
            return secret;
        }

        @Override
        public String getDeviceId() {
            return "";
        }
    };

    private final SessionTimer timer = new SessionTimer() {
        @Override
        public void start() {
        }

        @Override
        public void startWithDelay(long delayMillis) {
        }

        @Override
        public void stop() {
        }
    };

    @Test
    public void signsUpLogsInAndListsUsers() throws Exception {
        RemoteApi api = new ApiClient(RuntimeEnvironment.getApplication(), "Vew_Android", "1.3.0",
                Build.MODEL, System::currentTimeMillis, constants, timer).getAccountApi();
        Device device = new Device();
        device.setModel(Build.MODEL);

        AccountInfo created = api.createAccount("Pat", "pat@example.com", "Secret-1", device);
        accountId = created.getAccountId();
        secret = created.getSecret();
        AccountInfo login = api.fetchAccount("pat@example.com", "Secret-1");
        User[] users = api.getUsers();

        assertEquals(accountId, login.getAccountId());
        assertEquals(secret, login.getSecret());
        assertEquals(1, users.length);
        assertEquals("Pat", users[0].getUserName());
        assertEquals("pat@example.com", users[0].getEmail());
        assertEquals(UserType.PARENT, users[0].getType());
    }
}
