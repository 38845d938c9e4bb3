package app.network;

import com.google.gson.Gson;

/**
 * Package-private, so code outside app.network reaches these clients through ApiClient.
 */
interface RemoteProvider {

    com.ralbefen.network.remote.ExchangeClient getClientExchangeApi();

    com.ralbefen.network.remote.StorageClient getStorageApi();

    com.ralbefen.network.remote.AccountClient getAccountApi();

    Gson getGson();
}
