/*
 * Signs outgoing requests with HMAC-SHA256 unless their method and last path segment mark them as
 * public. The method, path, sorted query and SHA-256 of the body are joined and hashed. That hash
 * is joined with a scheme tag and a UTC day stamp from TimeProvider, and the result is keyed with
 * the session secret. The hex signature, optionally suffixed with the secret id, goes into an
 * Authorization header after the account id, alongside a utcDate header.
 */
package app.network.interceptor;

import android.util.Log;

import app.device.Logger;
import app.network.ClientConstants;
import app.network.TimeProvider;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureInterceptor implements Interceptor {
    private ClientConstants session;
    private TimeProvider networkMonitor;

    public SignatureInterceptor(ClientConstants session, TimeProvider networkMonitor) {
        this.session = session;
        this.networkMonitor = networkMonitor;
    }

    /**
     * Returns null when no key is set, after logging a warning, and also when key setup throws,
     * since that exception is only printed; intercept turns a null Mac into IOException.
     */
    private Mac createMac(String secretKey) {
        if (secretKey == null) {
            Log.w(TAG, "secret Key not initialized!, parent login first!");
            return null;
        }
        Mac mac = null;
        try {

            // The key is the UTF-8 bytes of the secret string as given, with no hex or Base64
            // decoding.
            byte[] secretKeyData = secretKey.getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(secretKeyData, "HmacSHA256");
            mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException | InvalidKeyException e) {
            e.printStackTrace();
        }

        return mac;
    }

    /**
     * Matches the last path segment only, case-sensitively, so POST /v1/login and POST
     * /other/login both pass unsigned, while GET /v1/login does not.
     */
    private boolean isPublicEndpoint(String method, String endPoint) {
        // requests that are sent without a signature
        return method.equals("POST") && endPoint.equals("login")
            || method.equals("POST") && endPoint.equals("pair_device")
            || method.equals("POST") && endPoint.equals("resetpw")
            || method.equals("POST") && endPoint.equals("account")
            || method.equals("GET") && endPoint.equals("sku_defs")
            || method.equals("GET") && endPoint.equals("system");
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        String method = request.method();
        String lastPathSegment = lastPathSegment(request);
        // OkHttp's path segment list is never empty, so this mainly guards the null cases in
        // lastPathSegment; it throws an unchecked exception, not IOException.
        if (lastPathSegment == null) {
            throw new IllegalArgumentException("invalid request: " + request);
        }

        if (isPublicEndpoint(method, lastPathSegment)) {
            return chain.proceed(request);
        }

        // The HMAC key is the value returned by getSecret.
        String secretKey = session.getSecret();
        String secretId = session.getSecretId();
        String accountId = session.getAccountId();

        Mac mac = createMac(secretKey);

        // The secret id is optional. When present it is appended to the signature; when null the
        // bare signature is sent.
        boolean isSecretIdRequired = secretId != null;

        // A null or whitespace-only accountId or key stops the request with IOException before
        // anything is signed.
        if (accountId == null || accountId.trim().isEmpty()
            || secretKey == null || secretKey.trim().isEmpty()) {
            String errMsg = "accountId or secret is empty!";
            Logger.info(errMsg);
            throw new IOException(errMsg);
        }

        // Only reached with a non-blank key, so a null Mac here means key setup failed.
        if (mac == null) {
            throw new IOException("mac unable to initialize!");
        }

        // Day precision only: the stamp is yyyyMMdd in UTC, derived from TimeProvider rather than
        // the device clock.
        String utcDate = currentDate();
        String requestApi = "PW1-HMAC-SHA256";

        // getRelativePath drops the leading slash and buildStringToSign adds it back, so /v1/items
        // becomes v1/items and then /v1/items in the canonical string.
        String stringToSign = buildStringToSign(request, method, getRelativePath(request.url()));
        String signature = signPayload(requestApi, utcDate, stringToSign, mac);

        // Example: signature S with secret id 42 becomes "1.S.42".
        if (isSecretIdRequired) {
            signature = formatAuthValue(signature, secretId);
        }

        // The header value is the account id, a colon and the signature, for example 7:1.S.42 when
        // a secret id is set.
        Request signedRequest = request.newBuilder()
                .addHeader("Authorization", accountId + ":" + signature)
                .addHeader("utcDate", utcDate)
                .build();
        return chain.proceed(signedRequest);
    }

    /**
     * Returns the MAC as lowercase hex, 64 characters for the 32-byte HMAC-SHA256 output; doFinal
     * also resets the Mac.
     */
    private String computeHmac(Mac mac, String data) {
        byte[] bytes = null;
        try {
            bytes = mac.doFinal(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UTF-8 is unsupported!", e);
        }

        return new String(org.apache.commons.codec.binary.Hex.encodeHex(bytes));
    }

    private String getRelativePath(HttpUrl httpUrl) {
        String encodedPath = httpUrl.encodedPath();
        if (encodedPath.startsWith("/")) {
            encodedPath = encodedPath.replaceFirst("/", "");
        }
        return encodedPath;
    }

    private String formatAuthValue(String signature, String secretId) {
        return "1." + signature + "." + secretId;
    }

    private String hashBody(RequestBody body) throws IOException {
        // A missing body, as on GET, is hashed as zero bytes, so a body hash is still present in
        // the canonical string.
        byte[] payload = "".getBytes();

        if (body != null) {
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            payload = buffer.readByteArray();
        }

        byte[] hashedPayload = org.apache.commons.codec.digest.DigestUtils.sha256(payload);
        String hexPayload = new String(org.apache.commons.codec.binary.Hex.encodeHex(hashedPayload));

        return hexPayload;
    }

    private List<String> sortedKeys(Set<String> keySet) {
        List<String> list = new ArrayList<>(keySet.size());
        list.addAll(keySet);
        Collections.sort(list);
        return list;
    }

    private String buildQueryString(HttpUrl httpUrl) {
        // Keys are sorted in String order, so ?b=2&a=1 and ?a=1&b=2 both give a=1&b=2.
        List<String> keys = sortedKeys(httpUrl.queryParameterNames());

        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            // queryParameter returns the first decoded value of a key, so for ?a=1&a=2 only a=1 is
            // included.
            builder.append(key)
                    .append("=")
                    .append(httpUrl.queryParameter(key))
                    .append("&");
        }

        String query = builder.toString();
        // Drops the trailing & from the builder; an empty query yields an empty string.
        if (!query.isEmpty()) {
            builder.deleteCharAt(builder.length() - 1);
        }

        return builder.toString();
    }

    private String buildStringToSign(Request request, String method, String endPoint)
            throws IOException {
        HttpUrl url = request.url();
        String queryString = buildQueryString(url);

        // build the canonical request string
        StringBuilder builder = new StringBuilder();
        // Example: GET /v1/items?b=2&a=1 with no body gives the lines GET, /v1/items, a=1&b=2 and
        // the hex SHA-256 of no bytes, joined by newlines.
        builder.append(method)
                .append("\n/")
                .append(endPoint)
                .append("\n")
                .append(queryString)
                .append("\n")
                .append(hashBody(request.body()));

        String canonicalRequestString = builder.toString();
        // The method returns a hex digest of the canonical string, not the string itself;
        // signPayload signs this digest.
        byte[] cr = org.apache.commons.codec.digest.DigestUtils.sha256(canonicalRequestString);

        String signature = new String(org.apache.commons.codec.binary.Hex.encodeHex(cr));
        return signature;
    }

    private String signPayload(String requestApi, String utcDate, String stringToSign, Mac mac) {
        StringBuilder builder = new StringBuilder();
        // The HMAC input is three lines: PW1-HMAC-SHA256, the yyyyMMdd date and the canonical
        // hash; the same date is sent in the utcDate header.
        builder.append(requestApi)
                .append("\n")
                .append(utcDate)
                .append("\n")
                .append(stringToSign);

        String secretSigningPayload = builder.toString();
        String signature = computeHmac(mac, secretSigningPayload);

        return signature;
    }

    private String currentDate() {
        // Created per call because SimpleDateFormat is not thread-safe and intercept can run on
        // several threads at once.
        SimpleDateFormat iso8601DateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);
        iso8601DateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        Calendar cal = Calendar.getInstance();
        // getTimestamp is read as epoch milliseconds; the Calendar's own zone does not matter
        // because the formatter is set to UTC.
        cal.setTimeInMillis(networkMonitor.getTimestamp());

        Date date = cal.getTime();
        return iso8601DateFormat.format(date);
    }

    private String lastPathSegment(Request request) {
        if (request == null || request.url() == null) {
            return null;
        }

        List<String> pathSegments = request.url().pathSegments();
        if (pathSegments == null || pathSegments.size() < 1) {
            return null;
        }

        // For /v1/login this is login; for a trailing slash such as /v1/, OkHttp yields an empty
        // last segment.
        return pathSegments.get(pathSegments.size() - 1);
    }

    private static final String TAG = "SignatureInterceptor";
}
