package app.network;

import com.ralbefen.network.remote.payload.CategoriesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ResourceApi {

    /**
     * An absolute url overrides the Retrofit base URL; a relative one resolves against it.
     */
    @GET
    Call<CategoriesResponse> fetchResource(@Url String url);
}
