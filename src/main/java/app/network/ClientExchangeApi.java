package app.network;

import com.ralbefen.network.remote.payload.AccountKeyHolder;
import com.ralbefen.network.remote.api.payload.AccountKeyLookupResponse;
import com.ralbefen.network.remote.payload.AccountKeyResponse;
import com.ralbefen.network.remote.payload.AnalysisRequest;
import com.ralbefen.network.remote.payload.ConfigResponse;
import com.ralbefen.network.remote.payload.ConfigUpdateRequest;
import com.ralbefen.network.remote.payload.DeviceConfigResponse;
import com.ralbefen.network.remote.payload.EmptyResponse;
import com.ralbefen.network.remote.payload.KeyRegistrationRequest;
import com.ralbefen.network.remote.payload.MetaHolder;
import com.ralbefen.network.remote.payload.MetaRequest;
import com.ralbefen.network.remote.payload.MetaResponse;
import com.ralbefen.network.remote.payload.PairCodeResponse;
import com.ralbefen.network.remote.payload.PubsubTokenResponse;
import com.ralbefen.network.remote.payload.PutUrlsResponse;
import com.ralbefen.network.remote.payload.RemoteConfig;
import com.ralbefen.network.remote.payload.RequestTimestampResponse;
import com.ralbefen.network.remote.payload.RequestWrapper;
import com.ralbefen.network.remote.payload.SampleAnalysisResponse;
import com.ralbefen.network.remote.payload.SampleIdsBody;
import com.ralbefen.network.remote.payload.SampleMetaResponse;
import com.ralbefen.network.remote.payload.SampleQuery;
import com.ralbefen.network.remote.payload.SampleRequest;
import com.ralbefen.network.remote.payload.SampleStatsResponse;
import com.ralbefen.network.remote.payload.SampleTimestampsBody;
import com.ralbefen.network.remote.payload.ScreenshotRequest;
import com.ralbefen.network.remote.payload.SecretRequest;
import com.ralbefen.network.remote.payload.TokenInfoResponse;
import com.ralbefen.network.remote.payload.TokenTypeResponse;
import com.ralbefen.network.remote.api.payload.UserConfigResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every call POSTs to client_exchange, where the fixed request_type query selects the operation.
 * Parameter queries are appended after it.
 */
public interface ClientExchangeApi {

    /**
     * Sent as POST although it only reads, with nothing but query parameters.
     */
    @POST("client_exchange?request_type=vew.get_config")
    Call<UserConfigResponse> getConfig(
            @Query("user_id") String userId
    );

    /**
     * Its request_type equals the wire name of EventType.DataAvailable.
     */
    @POST("client_exchange?request_type=vew.put_sample")
    Call<MetaResponse> putSample(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Body RequestWrapper<MetaRequest> data
    );

    /**
     * Parent and child token calls differ only in request_type.
     */
    @POST("client_exchange?request_type=vew.get_parent_pubsub_token")
    Call<PubsubTokenResponse> getParentPubsubToken(
            @Query("user_id") String userId,
            @Query("device_id")  String deviceId,
            @Body RequestWrapper<TokenTypeResponse> data
    );

    @POST("client_exchange?request_type=vew.get_child_pubsub_token")
    Call<PubsubTokenResponse> getChildPubsubToken(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Body RequestWrapper<TokenTypeResponse> data
    );

    @POST("client_exchange?request_type=vew.get_s3_token")
    Call<TokenInfoResponse> getS3Token(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId
    );

    @POST("client_exchange?request_type=vew.get_upload_urls")
    Call<PutUrlsResponse> getUploadUrls(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Body RequestWrapper<SampleTimestampsBody> data
    );

    /**
     * Sample reads take only user_id, without device_id.
     */
    @POST("client_exchange?request_type=vew.get_sample_meta")
    Call<SampleMetaResponse> getSampleMeta(
            @Query("user_id") String userId,
            @Body RequestWrapper<SampleQuery> data
    );

    /**
     * A POST with no body; only user_id is sent.
     */
    @POST("client_exchange?request_type=vew.get_sample_stats")
    Call<SampleStatsResponse> getSampleStats(
            @Query("user_id") String userId
    );

    @POST("client_exchange?request_type=vew.delete_sample")
    Call<MetaHolder> deleteSample(
            @Query("user_id") String userId,
            @Body RequestWrapper<ScreenshotRequest> data
    );

    /**
     * Its request_type equals the wire name of EventType.VewNow.
     */
    @POST("client_exchange?request_type=vew.on_demand")
    Call<RequestTimestampResponse> requestOnDemand(
            @Query("user_id") String userId,
            @Body RequestWrapper<SampleRequest> data
    );

    @POST("client_exchange?request_type=vew.get_analysis")
    Call<SampleAnalysisResponse> getAnalysis(
            @Query("user_id") String userId,
            @Body RequestWrapper<SampleIdsBody> data
    );

    /**
     * Its request_type equals the wire name of EventType.PutAnalysis.
     */
    @POST("client_exchange?request_type=vew.put_analysis")
    Call<EmptyResponse> putAnalysis(
            @Query("user_id") String userId,
            @Query("device_id") String deviceId,
            @Body RequestWrapper<AnalysisRequest> data
    );

    /**
     * Account key request types use the acctkey prefix instead of vew.
     */
    @POST("client_exchange?request_type=acctkey.register")
    Call<AccountKeyResponse> registerAccountKey(
            @Query("user_id") String userId,
            @Body RequestWrapper<KeyRegistrationRequest> data
    );

    @POST("client_exchange?request_type=acctkey.lookup")
    Call<AccountKeyLookupResponse> lookupAccountKey(
            @Query("user_id") String userId
    );

    @POST("client_exchange?request_type=acctkey.retrieve")
    Call<AccountKeyHolder> retrieveAccountKey(
            @Query("user_id") String userId,
            @Body RequestWrapper<SecretRequest> data
    );

    @POST("client_exchange?request_type=vew.get_vew_info")
    Call<RemoteConfig> getVewInfo(
        @Query("user_id") String userId
    );

    @POST("client_exchange?request_type=vew.get_device_config")
    Call<DeviceConfigResponse> getDeviceConfig(
        @Query("user_id") String userId,
        @Query("device_id") String deviceId
    );

    /**
     * Its request_type equals the wire name of EventType.UserConfigUpdated2.
     */
    @POST("client_exchange?request_type=vew.update_config")
    Call<ConfigResponse> updateDeviceConfig(
        @Query("user_id") String userId,
        @Query("device_id") String deviceId,
        @Body RequestWrapper<ConfigUpdateRequest> data
    );

    @POST("client_exchange?request_type=vew.make_pair_code")
    Call<PairCodeResponse> makePairCode(
        @Query("user_id") String userId
    );
}
