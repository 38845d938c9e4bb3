/*
 * Replaces the host of each request with the one EnvironmentConfig.resolveUrl returns for the
 * current host, keeping the scheme, port, path and query. When the resolved host equals the
 * current one, the request is passed on unchanged.
 */
package app.network.interceptor;

import app.network.EnvironmentConfig;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public class UrlRewriteInterceptor implements Interceptor {
    private EnvironmentConfig baseUrlProvider;

    public UrlRewriteInterceptor(EnvironmentConfig baseUrlProvider) {
        this.baseUrlProvider = baseUrlProvider;
    }

    private Request withUrl(Request request, String url) {
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        // host expects a bare host name, not a full URL; OkHttp throws IllegalArgumentException
        // for a host it cannot parse.
        urlBuilder.host(url);
        HttpUrl newUrl = urlBuilder.build();

        Request.Builder builder = request.newBuilder();
        builder.url(newUrl);
        return builder.build();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String prevUrl = request.url().host();
        String url = baseUrlProvider.resolveUrl(prevUrl);
        if (!url.equals(prevUrl)) {
            request = withUrl(request, url);
        }
        return chain.proceed(request);
    }
}
