package app.network;

import android.content.Context;
import android.content.SharedPreferences;

public class EnvironmentConfig {

    private Context context;

    public EnvironmentConfig(Context context) {
        this.context = context;
    }

    /**
     * The "base_url" preference when one is set, else the backend's own address.
     */
    public String getBaseUrl() {
        return getPreferences(context).getString("base_url", "https://sfsh.backend.example/api/v1/");
    }

    /**
     * Inserts the stored domain suffix before the backend host marker.
     */
    public String resolveUrl(String baseUrl) {
        return insertDomainSuffix(baseUrl, getDomain());
    }

    public String insertDomainSuffix(String baseUrl, String suffix) {

        // ignore blank suffix
        suffix = suffix.isEmpty() ? suffix : "." + suffix;

        final String matchUrl = ".backend.example";

        int matchIndex = baseUrl.lastIndexOf(matchUrl);

        if (matchIndex != -1) {

            // URLs without the marker come back unchanged.
            String hostname = baseUrl.substring(0, matchIndex) + suffix + baseUrl.substring(matchIndex);

            return hostname;
        }

        // no modification
        return baseUrl;
    }

    public String getDomain() {
        String domain = getPreferences(context).getString("domain", null);

        // A missing preference becomes an empty string, so resolveUrl leaves the URL as is.
        return domain != null ? domain : "";
    }

    private SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("environment_constants", Context.MODE_PRIVATE);
    }
}
