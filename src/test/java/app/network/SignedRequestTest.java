package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.device.DeviceInfo;
import app.device.NetworkMonitor;
import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.SignatureInterceptor;

import com.google.gson.Gson;
import com.ralbefen.network.remote.ErrorCode;
import com.ralbefen.network.remote.RemoteApi;
import com.ralbefen.network.remote.RemoteDataException;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Headers, HMAC signature and error mapping of the account API, on real OkHttp calls. */
@RunWith(RobolectricTestRunner.class)
public class SignedRequestTest {

    private static final long NOW = 1_600_000_000_000L; // 2020-09-13 UTC

    private final MockWebServer server = new MockWebServer();
    private final List<String> timerCalls = new ArrayList<>();
    private String accountId = "acct-1";
    private String secret = "s3cret";
    private String secretId = null;
    private RemoteApi api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.start();
        context = RuntimeEnvironment.getApplication();
        ClientConstants constants = new ClientConstants() {
            public String getAccountId() { return accountId; }
            public String getSecretId() { return secretId; }
            public String getSecret() { return secret; }
            public String getDeviceId() { return "device-9"; }
        };
        SessionTimer timer = new SessionTimer() {
            public void start() { timerCalls.add("start"); }
            public void startWithDelay(long serverTime) { timerCalls.add("delay:" + serverTime); }
            public void stop() { timerCalls.add("stop"); }
        };
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("Vew_Android", "1.3.0", "Pixel", constants))
                .addInterceptor(new SignatureInterceptor(constants, () -> NOW))
                .build();
        Gson gson = new NetworkModule(context, "a", "1", "m", () -> NOW, constants, timer).getGson();
        AccountApi service = new Retrofit.Builder().baseUrl(server.url("/api/v1/")).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson)).build().create(AccountApi.class);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        api = new RemoteApi(service, DeviceInfo.create(context), timer, new NetworkMonitor(cm), gson);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static String hex(byte[] bytes) {
        return String.format("%0" + bytes.length * 2 + "x", new BigInteger(1, bytes));
    }

    private static String sha256(String text) throws Exception {
        return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes("UTF-8")));
    }

    private static String expectedSignature(String method, String pathAndQuery, String body, String key)
            throws Exception {
        String canonical = method + "\n" + pathAndQuery.replace("?", "\n") + (pathAndQuery.contains("?") ? "" : "\n")
                + "\n" + sha256(body);
        String toSign = "PW1-HMAC-SHA256\n20200913\n" + sha256(canonical);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA256"));
        return hex(mac.doFinal(toSign.getBytes("UTF-8")));
    }

    @Test
    public void signedRequestCarriesHeadersAndSignature() throws Exception {
        server.enqueue(new MockResponse().setBody("[{\"user_id\":\"u1\",\"type\":1}]"));
        api.fetchUser("u1");
        RecordedRequest request = server.takeRequest();

        assertEquals("Vew_Android/1.3.0", request.getHeader("User-Agent"));
        assertEquals("Pixel", request.getHeader("deviceType"));
        assertEquals("device-9", request.getHeader("X-DEVICEID"));
        assertEquals("20200913", request.getHeader("utcDate"));
        assertEquals("acct-1:" + expectedSignature("GET", "/api/v1/user?user_id=u1", "", "s3cret"),
                request.getHeader("Authorization"));

        secretId = "sid-7";
        server.enqueue(new MockResponse().setBody("[{\"user_id\":\"u1\",\"type\":1}]"));
        api.fetchUser("u1");
        assertEquals("acct-1:1." + expectedSignature("GET", "/api/v1/user?user_id=u1", "", "s3cret") + ".sid-7",
                server.takeRequest().getHeader("Authorization"));
    }

    @Test
    public void publicEndpointsGoUnsignedAndOthersNeedCredentials() throws Exception {
        accountId = "";
        server.enqueue(new MockResponse().setBody("{}"));
        api.requestPasswordReset("a@b.c");
        RecordedRequest reset = server.takeRequest();
        assertTrue(reset.getPath().startsWith("/api/v1/resetpw"));
        assertNull(reset.getHeader("Authorization"));

        try {
            api.getUsers();
            fail("signed call without an account id");
        } catch (RemoteDataException e) {
            assertEquals(ErrorCode.UNEXPECTED_ERROR, e.getErrorCode());
        }
        accountId = "acct-1";
        secret = " ";
        try {
            api.getUsers();
            fail("signed call without a secret");
        } catch (RemoteDataException e) {
            assertEquals(ErrorCode.UNEXPECTED_ERROR, e.getErrorCode());
        }
        assertEquals(1, server.getRequestCount());
    }

    private ErrorCode failWith(MockResponse response) {
        server.enqueue(response);
        try {
            api.getUsers();
        } catch (RemoteDataException e) {
            return e.getErrorCode();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void errorAnswersMapToCodesAndSessionTimer() {
        String revoked = "{\"errors\":{\"status\":\"440\",\"message\":\"revoked\",\"code\":\"440\"}}";
        String failed = "{\"errors\":{\"status\":\"401\",\"message\":\"bad\",\"code\":401}}";
        long skewed = System.currentTimeMillis() + 2 * 3_600_000L;

        assertEquals(ErrorCode.AUTHENTICATION_REVOKED, failWith(new MockResponse().setResponseCode(440).setBody(revoked)));
        assertEquals(ErrorCode.AUTHENTICATION_FAILED, failWith(new MockResponse().setResponseCode(401).setBody(failed)
                .setHeader("X-SERVERTS", String.valueOf(skewed))));
        assertEquals(ErrorCode.AUTHENTICATION_FAILED, failWith(new MockResponse().setResponseCode(401).setBody(failed)
                .setHeader("X-SERVERTS", String.valueOf(System.currentTimeMillis()))));
        assertEquals(ErrorCode.AUTHENTICATION_FAILED, failWith(new MockResponse().setResponseCode(401).setBody(failed)));
        assertEquals(ErrorCode.UNKNOWN_ERROR, failWith(new MockResponse().setResponseCode(500).setBody("oops")));
        List<String> expected = new ArrayList<>();
        expected.add("start");
        expected.add("delay:" + skewed);
        expected.add("stop");
        expected.add("stop");
        assertEquals(expected, timerCalls);
    }

    @Test
    public void offlineFailureIsNoNetwork() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Shadows.shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        server.shutdown();
        try {
            api.getUsers();
            fail("no server");
        } catch (RemoteDataException e) {
            assertEquals(ErrorCode.NO_NETWORK_CONNECTION, e.getErrorCode());
        }
    }
}
