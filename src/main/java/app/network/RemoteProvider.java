package app.network;

import com.google.gson.Gson;

/**
 * Package-private, so code outside app.network reaches these clients through ApiClient.
 */
interface RemoteProvider {

    com.ralbefen.network.remote.RemoteApi2 getClientExchangeApi();

    com.ralbefen.network.remote.RemoteAuth getStorageApi();

    com.ralbefen.network.remote.RemoteApi getAccountApi();

    Gson getGson();
}
