package app.network;

/**
 * Client identity values that ApiClient passes into NetworkModule.
 */
public interface ClientConstants {

    String getApiKey();

    String getAccountId();

    String getProductName();

    String getServerUrl();
}
