package com.calsato.vew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.interceptor.HeaderInterceptor;
import app.network.interceptor.SignatureInterceptor;

import com.calsato.vew.data.PreferencesStore;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/**
 * What login and pairing store is what the request headers and signature read through
 * ClientConstants.
 */
@RunWith(RobolectricTestRunner.class)
public class OverridableAccountInfoTest {
    private final PreferencesStore store = PreferencesStore.from(RuntimeEnvironment.getApplication());
    private final OverridableAccountInfo info = new OverridableAccountInfo(store);

    /** Sends a signed GET through the app's interceptors and returns the request as it left them. */
    private Request send() throws IOException {
        final Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor("Vew_Android", "1.3.0", "android", info))
                .addInterceptor(new SignatureInterceptor(info, () -> 1_600_000_000_000L))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.parse("application/json"), "{}")).build();
                })
                .build();
        client.newCall(new Request.Builder().url("http://localhost/api/v1/user").build()).execute().close();
        return sent[0];
    }

    @Test
    public void parentLoginOverridesAndStoredValuesSignAlike() throws IOException {
        // ParentLogin: overrides first, with nothing stored yet
        info.setAccountId("acct-1");
        info.setSecret("secret-1");
        String withOverrides = send().header("Authorization");
        assertTrue(withOverrides, withOverrides.startsWith("acct-1:"));

        store.setAccountId("acct-1");
        store.setSecret("secret-1");
        store.setDeviceId("device-1");
        info.setAccountId(null);
        info.setSecret(null);
        Request request = send();
        assertEquals(withOverrides, request.header("Authorization"));
        assertEquals("device-1", request.header("X-DEVICEID"));
    }

    @Test
    public void pairedChildSignsWithItsSecretId() throws IOException {
        // PairChildDevice's writes
        store.setAccountId("acct-2");
        store.setSecret("secret-2");
        store.setSecretId("sid-2");
        store.setDeviceId("device-2");
        Request request = send();
        String auth = request.header("Authorization");
        assertTrue(auth, auth.startsWith("acct-2:1.") && auth.endsWith(".sid-2"));
        assertEquals("device-2", request.header("X-DEVICEID"));
    }
}
