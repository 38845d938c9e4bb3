package app.network;

/**
 * Client identity values that ApiClient passes into NetworkModule.
 */
public interface ClientConstants {

    String getAccountId();

    String getSecretId();

    String getSecret();

    String getDeviceId();
}
