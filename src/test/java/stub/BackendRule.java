package stub;

import android.content.Context;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: starts the backend stand-in on a free port before each test, points the app at it
 * (the "environment_constants" preferences "base_url", "s3_endpoint" and "pubsub_url") and stops it
 * afterwards.
 * Use as {@code @Rule public final BackendRule backend = new BackendRule();} in a Robolectric test.
 */
public class BackendRule extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        pointAppAt(RuntimeEnvironment.getApplication(), server);
    }

    @Override
    protected void after() {
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    /** Dates each account's key, the account's first day in the app, this far back. */
    public static void backdate(BackendServer server, long millis) {
        synchronized (server.state) {
            for (State.Account a : server.state.accounts.values()) {
                if (a.acctKey != null) {
                    a.acctKey.addProperty("created_ts", State.num(a.acctKey, "created_ts", 0) - millis);
                }
            }
        }
    }

    /** Writes the server's base URL, object store and pub/sub addresses where the app reads them. */
    public static void pointAppAt(Context context, BackendServer server) {
        context.getSharedPreferences("environment_constants", Context.MODE_PRIVATE).edit()
                .putString("base_url", server.getBaseUrl())
                .putString("s3_endpoint", server.getOrigin())
                .putString("pubsub_url", server.getOrigin() + "/pubsub/")
                .commit();
    }
}
