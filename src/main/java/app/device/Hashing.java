package app.device;

import android.util.Log;

import org.apache.commons.codec.binary.Hex;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Hashing {

    private static final String TAG = "g";

    /**
     * Used to enforce synchronisation around the MessageDigest returned from
     * {@link MessageDigest#getInstance(String)}.
     */
    private final static Object lock = new Object();

    /**
     * Returns null for null input or when SHA-256 is unavailable. Input bytes use the default
     * charset, and the 32 digest bytes are hex-encoded.
     */
    public static String sha256(final String data) {
        String hash = null;
        if (data != null) {
            try {
                synchronized (lock) {
                    MessageDigest digest = MessageDigest.getInstance("SHA-256");
                    byte[] hashArray = digest.digest(data.getBytes());
                    hash = new String(Hex.encodeHex(hashArray));
                }
            } catch (NoSuchAlgorithmException e) {
                Log.e(TAG, "hash256: failed to get an instance of SHA-256 MessageDigest", e);
            }
        }
        return hash;
    }
}
