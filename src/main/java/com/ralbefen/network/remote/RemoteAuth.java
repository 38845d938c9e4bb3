/*
 * ApiClient subclass for ResourceApi built with the no-op timer, so authentication errors touch no
 * SessionTimer. fetchSession runs fetchResource for the given entity and returns the non-null
 * CategoriesResponse body.
 */
package com.ralbefen.network.remote;

import app.device.NetworkMonitor;
import app.network.ResourceApi;

import com.google.gson.Gson;
import com.ralbefen.network.remote.payload.CategoriesResponse;

import retrofit2.Call;

public class RemoteAuth extends ApiClient {

    private ResourceApi service;

    RemoteAuth(ResourceApi service, Gson gson, NetworkMonitor networkMonitor) {
        super(gson, networkMonitor);
        this.service = service;
    }

    public CategoriesResponse fetchSession(String entity) throws RemoteDataException {
        Call<CategoriesResponse> call = service.fetchResource(entity);
        return execute(call);
    }

}
