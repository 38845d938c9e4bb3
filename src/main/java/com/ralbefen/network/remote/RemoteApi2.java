package com.ralbefen.network.remote;

import app.device.NetworkMonitor;
import app.network.ClientExchangeApi;
import app.network.SessionTimer;

import com.google.gson.Gson;
import com.ralbefen.network.remote.payload.ConfigUpdateRequest;
import com.ralbefen.network.remote.payload.DeviceConfig;
import com.ralbefen.network.remote.payload.KeyRecord;
import com.ralbefen.network.remote.payload.KeyRegistrationRequest;
import com.ralbefen.network.remote.payload.PairCodeResponse;
import com.ralbefen.network.remote.payload.PubsubTokenResponse;
import com.ralbefen.network.remote.payload.RemoteConfig;
import com.ralbefen.network.remote.payload.RequestTimestampResponse;
import com.ralbefen.network.remote.payload.RequestWrapper;
import com.ralbefen.network.remote.payload.SampleIdsBody;
import com.ralbefen.network.remote.payload.SampleMetadata;
import com.ralbefen.network.remote.payload.SampleQuery;
import com.ralbefen.network.remote.payload.SampleRecord;
import com.ralbefen.network.remote.payload.ScreenshotRequest;
import com.ralbefen.network.remote.payload.SampleRequest;
import com.ralbefen.network.remote.payload.SecretRequest;
import com.ralbefen.network.remote.payload.StatsReport;
import com.ralbefen.network.remote.payload.TokenTypeResponse;
import com.ralbefen.network.remote.payload.UploadCredentials;

import java.util.Collection;
import java.util.Map;

/**
 * Typed wrappers over ClientExchangeApi. Each throws RemoteDataException on a transport failure, a
 * server error or an unexpected result.
 */
public class RemoteApi2 extends ApiClient {

    private final ClientExchangeApi service;

    public RemoteApi2(ClientExchangeApi service, Gson gson, NetworkMonitor networkMonitor,
                      SessionTimer sessionTimer) {
        super(gson, networkMonitor, sessionTimer);
        this.service = service;
    }

    /**
     * Asks the child's devices for a screenshot now; the answer carries the request time stamp.
     */
    public RequestTimestampResponse submitSample(String userId, String requestedBy) throws RemoteDataException {
        return execute(service.requestOnDemand(userId, new RequestWrapper<>(new SampleRequest(requestedBy))));
    }

    public PairCodeResponse fetchPairCode(String userId) throws RemoteDataException {
        return execute(service.makePairCode(userId));
    }

    /**
     * The child's own configuration.
     */
    public DeviceConfig fetchDeviceConfig(String userId) throws RemoteDataException {
        return execute(service.getConfig(userId)).getConfig();
    }

    public DeviceConfig fetchConfig(String userId, String deviceId) throws RemoteDataException {
        return execute(service.getDeviceConfig(userId, deviceId)).getDeviceConfig();
    }

    public DeviceConfig updateConfig(String userId, String deviceId, DeviceConfig config) throws RemoteDataException {
        return execute(service.updateDeviceConfig(userId, deviceId,
                new RequestWrapper<>(new ConfigUpdateRequest(config)))).getConfig();
    }

    /**
     * Sends only the automated schedule, as requested by requestedBy.
     */
    public DeviceConfig updateDeviceConfig(String userId, String deviceId, String requestedBy,
                                           DeviceConfig.AutomatedConfig automated) throws RemoteDataException {
        DeviceConfig config = new DeviceConfig();
        config.setUserId(userId);
        config.setRequestedBy(requestedBy);
        config.setAutomated(automated);
        return updateConfig(userId, deviceId, config);
    }

    /**
     * The parent's token for the pub/sub service.
     */
    public PubsubTokenResponse fetchPubsubToken(String userId, String deviceId) throws RemoteDataException {
        return execute(service.getParentPubsubToken(userId, deviceId, new RequestWrapper<>(new TokenTypeResponse())));
    }

    public RemoteConfig fetchRemoteConfig(String userId) throws RemoteDataException {
        return execute(service.getVewInfo(userId));
    }

    /**
     * The user's sample statistics, keyed by day.
     */
    public Reply<StatsReport> fetchSignedUrl(String userId) throws RemoteDataException {
        return new Reply<>(execute(service.getSampleStats(userId)).getSampleStats());
    }

    /**
     * The S3 upload credentials, fetched when execute() is called.
     */
    public PendingCall<UploadCredentials> requestUploadCredentials(String userId, String deviceId) {
        return () -> execute(service.getS3Token(userId, deviceId)).getTokenInfo();
    }

    /**
     * The account's public key; null when none is registered.
     */
    public KeyRecord lookupAccountKey(String userId) throws RemoteDataException {
        return execute(service.lookupAccountKey(userId)).getAcctKey();
    }

    /**
     * The account key with its encrypted private key, for the secret derived from the password.
     */
    public KeyRecord retrieveAccountKey(String userId, String secret) throws RemoteDataException {
        return execute(service.retrieveAccountKey(userId, new RequestWrapper<>(new SecretRequest(secret)))).getAcctKey();
    }

    public KeyRecord registerAccountKey(String userId, KeyRegistrationRequest request) throws RemoteDataException {
        return execute(service.registerAccountKey(userId, new RequestWrapper<>(request))).getAcctKey();
    }

    /**
     * The user's samples matching the query, by sample id.
     */
    public Map<String, SampleMetadata> fetchSamples(String userId, SampleQuery query) throws RemoteDataException {
        return execute(service.getSampleMeta(userId, new RequestWrapper<>(query))).getSampleMeta();
    }

    /**
     * The OCR analyses of the samples, by sample id; samples without one are left out.
     */
    public Map<String, SampleRecord> fetchAnalyses(String userId, Collection<String> sampleIds) throws RemoteDataException {
        return execute(service.getAnalysis(userId, new RequestWrapper<>(new SampleIdsBody(sampleIds)))).getSampleAnalysis();
    }

    /**
     * Deletes the sample; the answer holds its metadata, marked deleted.
     */
    public Map<String, SampleMetadata> deleteSample(String userId, String sampleId) throws RemoteDataException {
        return execute(service.deleteSample(userId, new RequestWrapper<>(new ScreenshotRequest(sampleId)))).getSampleMeta();
    }

    public interface PendingCall<T> {
        T execute() throws RemoteDataException;
    }

    public static final class Reply<T> {
        private final T body;

        Reply(T body) {
            this.body = body;
        }

        public T getBody() {
            return body;
        }
    }
}
